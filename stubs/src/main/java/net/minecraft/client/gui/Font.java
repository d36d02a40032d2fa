// Stand-in for Minecraft's Font: only what this mod calls. Every character is 6 px wide and a line
// is 9 px high.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.StringSplitter;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public static final int CHAR_WIDTH = 6;
    public final int lineHeight = 9;
    private final StringSplitter splitter = new StringSplitter(this);

    public int width(String text) {
        // Formatting codes count as characters here, while Minecraft's width skips them.
        return CHAR_WIDTH * text.length();
    }

    public int width(FormattedText text) {
        return width(text.getString());
    }

    public StringSplitter getSplitter() {
        return splitter;
    }

    public FormattedText substrByWidth(FormattedText text, int maxWidth) {
        return splitter.headByWidth(text, maxWidth, Style.EMPTY);
    }

    /** Word-wrapped lines no wider than maxWidth; a word longer than a line is cut. */
    public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        // Only spaces separate words here, so a line feed stays inside a line, while Minecraft's
        // split also breaks there.
        for (String word : text.getString().split(" ")) {
            String joined = line.isEmpty() ? word : line + " " + word;
            if (width(joined) <= maxWidth) {
                line = new StringBuilder(joined);
                continue;
            }
            if (!line.isEmpty())
                lines.add(line.toString()::toString);
            while (width(word) > maxWidth && maxWidth >= CHAR_WIDTH) {
                String head = substrByWidth(FormattedText.of(word), maxWidth).getString();
                lines.add(head::toString);
                word = word.substring(head.length());
            }
            line = new StringBuilder(word);
        }
        lines.add(line.toString()::toString);
        return lines;
    }
}
