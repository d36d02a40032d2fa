// Stand-in for Minecraft's NbtIo: a compound tag written to and read back from a file, in binary
// form (each tag: type byte, name, payload).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class NbtIo {
    public static void write(CompoundTag tag, Path file) throws IOException {
        Files.createDirectories(file.toAbsolutePath().getParent());
        try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(file))) {
            // Only the compound's entries and end byte are written, without the leading type byte
            // and empty name that Minecraft writes, so files written by this stub and by Minecraft
            // do not read across.
            tag.write(out);
        }
    }

    public static CompoundTag read(Path file) throws IOException {
        try (DataInputStream in = new DataInputStream(Files.newInputStream(file))) {
            return (CompoundTag) read(Tag.TAG_COMPOUND, in);
        }
    }

    private static Tag read(int type, DataInput in) throws IOException {
        switch (type) {
            case Tag.TAG_STRING:
                return StringTag.valueOf(in.readUTF());
            case Tag.TAG_INT_ARRAY:
                int[] ints = new int[in.readInt()];
                for (int i = 0; i < ints.length; i++)
                    ints[i] = in.readInt();
                return new IntArrayTag(ints);
            case Tag.TAG_LIST:
                int elementType = in.readByte();
                int size = in.readInt();
                ListTag list = new ListTag();
                for (int i = 0; i < size; i++)
                    list.add(read(elementType, in));
                return list;
            case Tag.TAG_COMPOUND:
                CompoundTag compound = new CompoundTag();
                for (int t = in.readByte(); t != 0; t = in.readByte())
                    compound.put(in.readUTF(), read(t, in));
                return compound;
            default:
                throw new IOException("Unknown tag type " + type);
        }
    }
}
