// Stand-in for Minecraft's StringSplitter: only what this mod calls. Cuts text by the font's widths.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

public class StringSplitter {
    private final Font font;

    public StringSplitter(Font font) {
        this.font = font;
    }

    /** The longest start of the text that fits in maxWidth. */
    public FormattedText headByWidth(FormattedText text, int maxWidth, Style style) {
        // The style is ignored and the result is unstyled, where Minecraft's keeps the text's
        // styles.
        String s = text.getString();
        int end = 0;
        while (end < s.length() && font.width(s.substring(0, end + 1)) <= maxWidth)
            end++;
        return FormattedText.of(s.substring(0, end));
    }
}
