// Stand-in for Minecraft's ChatFormatting: the text colours this mod uses.
package net.minecraft;

/**
 * Holds only four of Minecraft's formatting values.
 */
public enum ChatFormatting {
    BLUE('9'),
    GRAY('7'),
    GREEN('a'),
    RED('c');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
