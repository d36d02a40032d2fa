// Stand-in for Minecraft's NbtUtils: only what this mod calls.
package net.minecraft.nbt;

import java.util.UUID;

public final class NbtUtils {
    /** A UUID as four ints, most significant first. */
    public static IntArrayTag createUUID(UUID id) {
        long most = id.getMostSignificantBits();
        long least = id.getLeastSignificantBits();
        return new IntArrayTag(new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    public static UUID loadUUID(Tag tag) {
        if (!(tag instanceof IntArrayTag array) || array.getAsIntArray().length != 4)
            throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + tag);
        int[] i = array.getAsIntArray();
        return new UUID((long) i[0] << 32 | i[1] & 0xFFFFFFFFL, (long) i[2] << 32 | i[3] & 0xFFFFFFFFL);
    }
}
