// Stand-in for Minecraft's StringTag: only what this mod calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record StringTag(String getAsString) implements Tag {
    public static StringTag valueOf(String value) {
        return new StringTag(value);
    }

    @Override
    public byte getId() {
        return TAG_STRING;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeUTF(getAsString);
    }

    @Override
    public String toString() {
        // Backslashes are left unescaped here, unlike Minecraft, which escapes them when quoting.
        return '"' + getAsString.replace("\"", "\\\"") + '"';
    }
}
