// Stand-in for Minecraft's Tag: only what this mod calls. One value of NBT data.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    int TAG_STRING = 8;
    int TAG_LIST = 9;
    int TAG_COMPOUND = 10;
    int TAG_INT_ARRAY = 11;

    byte getId();

    void write(DataOutput out) throws IOException;
}
