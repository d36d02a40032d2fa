// Stand-in for Minecraft's ChatFormatting: the text colours this mod uses.
package net.minecraft;

public enum ChatFormatting {
    BLUE('9', 0x5555FF),
    GRAY('7', 0xAAAAAA),
    GREEN('a', 0x55FF55),
    RED('c', 0xFF5555);

    private final char code;
    private final int color;

    ChatFormatting(char code, int color) {
        this.code = code;
        this.color = color;
    }

    public Integer getColor() {
        return color;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
