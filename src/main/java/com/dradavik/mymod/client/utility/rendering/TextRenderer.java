/*
 * Writes text cut to a pixel width so labels do not run past their buttons. The button-label
 * overloads turn a size and state into a width and a FontColors value. They then trim padding from
 * both sides of the width and hand everything to renderTruncated.
 */
package com.dradavik.mymod.client.utility.rendering;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TextRenderer {
    private static final int BUTTON_TEXT_X_OFFSET = 2;
    private static final int BUTTON_TEXT_Y_OFFSET = 4;

    public static FontColors getColorByButtonType(ButtonTypes types) {
        return switch (types) {
            case DEFAULT -> FontColors.DEFAULT;
            case HOVERED -> FontColors.HOVER;
            case DISABLED -> FontColors.DISABLED;
        };
    }

    /**
     * Characters past maxWidth are dropped without an ellipsis, and getString draws the kept text
     * as a plain string.
     */
    public static void renderTruncated(GuiGraphics guiGraphics, Font font, Component label, int x, int y, int maxWidth, int color) {
        FormattedText text = font.substrByWidth(label, maxWidth);
        guiGraphics.drawString(font, text.getString(), x, y, color, false);
    }

    public static void renderTruncatedButtonLabel(GuiGraphics guiGraphics, Font font, Component label, ButtonSizes size, ButtonTypes type, int x, int y) {
        renderTruncatedButtonLabel(guiGraphics, font, label, size.getSize(), getColorByButtonType(type), x, y);
    }

    public static void renderTruncatedButtonLabel(GuiGraphics guiGraphics, Font font, Component label, int maxWidth, FontColors color, int x, int y) {
        // Max width adjusted to stay within button border, meanwhile, additional offsets from last position so the text does not touch the borders
        maxWidth -= BUTTON_TEXT_X_OFFSET * 2;
        // For SIZE_48 the label may use 44 pixels, starting 2 pixels to the right of and 4 pixels
        // below the button's top-left corner.
        renderTruncated(guiGraphics, font, label, x + BUTTON_TEXT_X_OFFSET, y + BUTTON_TEXT_Y_OFFSET, maxWidth, color.getColor());
    }
}
