/*
 * Draws the mod's fixed-height GUI buttons by choosing a texture from the button size and visual
 * state and blitting it at its exact pixel size. renderButton does that choice and draw, and the
 * other two entry points call it first. The text variant then draws a width-clamped label in a
 * state-dependent colour. The icon variant then draws a 16 by 16 icon over the background.
 */
package com.dradavik.mymod.utility.rendering;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ButtonRenderer {
    /**
     * Used both as the drawn height and as the texture height in every blit, so each button and
     * icon texture must be exactly its width by 16 pixels.
     */
    public static final int BUTTON_HEIGHT = 16;

    private static final ResourceLocation DEFAULT_16 = ResourceLocation.fromNamespaceAndPath("dradavik", "textures/gui/sprites/menu/button_16.png");
    private static final ResourceLocation DISABLED_16 = ResourceLocation.fromNamespaceAndPath("dradavik", "textures/gui/sprites/menu/button_16_disabled.png");
    private static final ResourceLocation HIGHLIGHT_16 = ResourceLocation.fromNamespaceAndPath("dradavik", "textures/gui/sprites/menu/button_16_highlight.png");

    private static final ResourceLocation DEFAULT_32 = ResourceLocation.fromNamespaceAndPath("dradavik", "textures/gui/sprites/menu/button_32.png");
    private static final ResourceLocation DISABLED_32 = ResourceLocation.fromNamespaceAndPath("dradavik", "textures/gui/sprites/menu/button_32_disabled.png");
    private static final ResourceLocation HIGHLIGHT_32 = ResourceLocation.fromNamespaceAndPath("dradavik", "textures/gui/sprites/menu/button_32_highlight.png");

    private static final ResourceLocation DEFAULT_84 = ResourceLocation.fromNamespaceAndPath("dradavik", "textures/gui/sprites/menu/button_84.png");
    private static final ResourceLocation DISABLED_84 = ResourceLocation.fromNamespaceAndPath("dradavik", "textures/gui/sprites/menu/button_84_disabled.png");
    private static final ResourceLocation HIGHLIGHT_84 = ResourceLocation.fromNamespaceAndPath("dradavik", "textures/gui/sprites/menu/button_84_highlight.png");
    /**
     * The text inset; the x offset is also subtracted from the width the label may occupy.
     */
    private static final int BUTTON_TEXT_X_OFFSET = 2;
    private static final int BUTTON_TEXT_Y_OFFSET = 4;

    private static ResourceLocation getButton16(ButtonTypes buttonType) {
        return switch (buttonType) {
            case DEFAULT -> DEFAULT_16;
            case HOVERED -> HIGHLIGHT_16;
            case DISABLED -> DISABLED_16;
        };
    }

    private static ResourceLocation getButton32(ButtonTypes buttonType) {
        return switch (buttonType) {
            case DEFAULT -> DEFAULT_32;
            case HOVERED -> HIGHLIGHT_32;
            case DISABLED -> DISABLED_32;
        };
    }

    private static ResourceLocation getButton84(ButtonTypes buttonType) {
        return switch (buttonType) {
            case DEFAULT -> DEFAULT_84;
            case HOVERED -> HIGHLIGHT_84;
            case DISABLED -> DISABLED_84;
        };
    }

    /**
     * Every switch here has no default branch, so adding a constant to ButtonSizes or ButtonTypes
     * breaks compilation until each switch handles it.
     */
    private static ResourceLocation getButton(ButtonSizes buttonSize, ButtonTypes buttonType) {
        return switch (buttonSize) {
            case SIZE_16 -> getButton16(buttonType);
            case SIZE_32 -> getButton32(buttonType);
            case SIZE_84 -> getButton84(buttonType);
        };
    }

    public static void renderButton(GuiGraphics graphics, ButtonSizes buttonSize, ButtonTypes buttonType, int x, int y){
        ResourceLocation currentButton = getButton(buttonSize, buttonType);

        RenderSystem.setShaderTexture(0, currentButton);
        // The source region and the texture size are the same, so the whole texture is drawn 1:1
        // with no scaling. For example, SIZE_84 covers 84 by 16 pixels from (x, y).
        graphics.blit(currentButton, x, y, 0, 0, buttonSize.getSize(), BUTTON_HEIGHT, buttonSize.getSize(), BUTTON_HEIGHT);
    }

    private static int getFontColor(ButtonTypes buttonType) {
        if (buttonType.equals(ButtonTypes.HOVERED)) {
            // Hovered text returns here, so it never reaches the darkening step below.
            return 0XFFFF80;
        }
        int color = 0X685E4A;
        // Masking clears the lowest bit of every byte, so the shift cannot carry a bit into the
        // neighbouring channel. Traced: 0x685E4A masks to itself, and shifting gives 0x342F25.
        if (buttonType.equals(ButtonTypes.DISABLED)) {
            // Halve each colour channel to darken the text
            color = (color & 0XFEFEFE) >> 1;
        }
        return color;
    }

    public static void renderButtonWithText(GuiGraphics graphics, ButtonSizes buttonSize, ButtonTypes buttonType, int x, int y, Component message, Font font) {
        renderButton(graphics, buttonSize, buttonType, x, y);

        int x1 = x + BUTTON_TEXT_X_OFFSET;
        int y1 = y + BUTTON_TEXT_Y_OFFSET;

        // The label is cut to the button width minus the inset. For SIZE_32, 30 pixels of text are
        // allowed starting 2 pixels in, so long text can reach the right edge.
        FormattedText clampedMessage = font.substrByWidth(message, buttonSize.getSize() - BUTTON_TEXT_X_OFFSET);

        // getString drops any styling on the component, so the colour comes only from
        // getFontColor; false turns off the drop shadow.
        graphics.drawString(font, clampedMessage.getString(), x1, y1, getFontColor(buttonType), false);
    }

    public static void renderIconButton(GuiGraphics graphics, ButtonTypes buttonType, int x, int y, ResourceLocation icon) {
        // Icon buttons always use the 16-pixel size, so the icon exactly covers a square button.
        ButtonSizes buttonSize = ButtonSizes.SIZE_16;
        renderButton(graphics, buttonSize, buttonType, x, y);

        // Drawn after renderButton so the icon sits on top of the background.
        RenderSystem.setShaderTexture(0, icon);
        graphics.blit(icon, x, y, 0, 0, buttonSize.getSize(), BUTTON_HEIGHT, buttonSize.getSize(), BUTTON_HEIGHT);
    }
}
