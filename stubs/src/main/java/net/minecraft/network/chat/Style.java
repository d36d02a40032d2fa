// Stand-in for Minecraft's Style: a text colour, or none.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color) {
    public static final Style EMPTY = new Style(null);

    public Style applyFormat(ChatFormatting format) {
        // Any format, even bold or reset, becomes the colour here and replaces the old style,
        // unlike Minecraft, which keeps bold and similar formats as flags.
        return new Style(format);
    }

    public boolean isEmpty() {
        return color == null;
    }
}
