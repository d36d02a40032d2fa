// Stand-in for Minecraft's IntArrayTag: only what this mod calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Equal arrays give unequal tags here; Minecraft's IntArrayTag compares contents.
 */
public record IntArrayTag(int[] getAsIntArray) implements Tag {
    @Override
    public byte getId() {
        return TAG_INT_ARRAY;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeInt(getAsIntArray.length);
        for (int i : getAsIntArray)
            out.writeInt(i);
    }

    @Override
    public String toString() {
        return "[I;" + Arrays.toString(getAsIntArray).replaceAll("[\\[\\] ]", "") + "]";
    }
}
