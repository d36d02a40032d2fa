/*
 * Draws the mod's menu buttons, each from one pre-sized texture per width and state, twelve
 * textures in all. getButton resolves the texture by choosing a per-width helper from the size,
 * and that helper then picks the state. renderButton draws the texture whole at its native size.
 * renderButtonWithLabel adds a truncated label colored by state through TextRenderer, and
 * renderIconButton lays an icon over a 16-pixel button. Every button is 16 pixels tall and only
 * the width varies.
 */
package com.dradavik.mymod.client.utility.rendering;

import com.mojang.blaze3d.systems.RenderSystem;
import com.dradavik.mymod.MyMod;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ButtonRenderer {
    /**
     * Height shared by every button texture and by the icon drawn in renderIconButton.
     */
    public static final int BUTTON_HEIGHT = 16;

    private static final ResourceLocation DEFAULT_16 = MyMod.createResourceLocation("textures/gui/sprites/menu/button_16.png");
    private static final ResourceLocation DISABLED_16 = MyMod.createResourceLocation("textures/gui/sprites/menu/button_16_disabled.png");
    private static final ResourceLocation HIGHLIGHT_16 = MyMod.createResourceLocation("textures/gui/sprites/menu/button_16_highlight.png");

    private static final ResourceLocation DEFAULT_32 = MyMod.createResourceLocation("textures/gui/sprites/menu/button_32.png");
    private static final ResourceLocation DISABLED_32 = MyMod.createResourceLocation("textures/gui/sprites/menu/button_32_disabled.png");
    private static final ResourceLocation HIGHLIGHT_32 = MyMod.createResourceLocation("textures/gui/sprites/menu/button_32_highlight.png");

    private static final ResourceLocation DEFAULT_48 = MyMod.createResourceLocation("textures/gui/sprites/menu/button_48.png");
    private static final ResourceLocation DISABLED_48 = MyMod.createResourceLocation("textures/gui/sprites/menu/button_48_disabled.png");
    private static final ResourceLocation HIGHLIGHT_48 = MyMod.createResourceLocation("textures/gui/sprites/menu/button_48_highlight.png");

    private static final ResourceLocation DEFAULT_84 = MyMod.createResourceLocation("textures/gui/sprites/menu/button_84.png");
    private static final ResourceLocation DISABLED_84 = MyMod.createResourceLocation("textures/gui/sprites/menu/button_84_disabled.png");
    private static final ResourceLocation HIGHLIGHT_84 = MyMod.createResourceLocation("textures/gui/sprites/menu/button_84_highlight.png");

    /**
     * These switch expressions have no default branch, so adding a ButtonTypes constant stops
     * compilation until a case is added here and in the other three helpers.
     */
    private static ResourceLocation getButton16(ButtonTypes type) {
        return switch (type) {
            case DEFAULT -> DEFAULT_16;
            case HOVERED -> HIGHLIGHT_16;
            case DISABLED -> DISABLED_16;
        };
    }

    private static ResourceLocation getButton32(ButtonTypes type) {
        return switch (type) {
            case DEFAULT -> DEFAULT_32;
            case HOVERED -> HIGHLIGHT_32;
            case DISABLED -> DISABLED_32;
        };
    }

    private static ResourceLocation getButton48(ButtonTypes type) {
        return switch (type) {
            case DEFAULT -> DEFAULT_48;
            case HOVERED -> HIGHLIGHT_48;
            case DISABLED -> DISABLED_48;
        };
    }

    private static ResourceLocation getButton84(ButtonTypes type) {
        return switch (type) {
            case DEFAULT -> DEFAULT_84;
            case HOVERED -> HIGHLIGHT_84;
            case DISABLED -> DISABLED_84;
        };
    }

    /**
     * Two-level lookup: the width chooses the helper and the helper chooses the state, so SIZE_48
     * with HOVERED gives HIGHLIGHT_48.
     */
    private static ResourceLocation getButton(ButtonSizes size, ButtonTypes type) {
        return switch (size) {
            case SIZE_16 -> getButton16(type);
            case SIZE_32 -> getButton32(type);
            case SIZE_48 -> getButton48(type);
            case SIZE_84 -> getButton84(type);
        };
    }

    public static void renderButton(GuiGraphics guiGraphics, ButtonSizes size, ButtonTypes type, int x, int y) {
        ResourceLocation texture = getButton(size, type);
        // Drawn width and texture width are both size.getSize(), so the whole image is drawn once
        // without scaling. For example, SIZE_84 covers an 84×16 area starting at (x, y).
        RenderSystem.setShaderTexture(0, texture);
        guiGraphics.blit(texture, x, y, 0, 0, size.getSize(), BUTTON_HEIGHT, size.getSize(), BUTTON_HEIGHT);
    }

    public static void renderButtonWithLabel(GuiGraphics guiGraphics, ButtonSizes size, ButtonTypes type, int x, int y, Component label, Font font) {
        // The button is drawn first so the label is painted on top of it.
        renderButton(guiGraphics, size, type, x, y);
        TextRenderer.renderTruncatedButtonLabel(guiGraphics, font, label, size, type, x, y);
    }

    public static void renderIconButton(GuiGraphics guiGraphics, ButtonTypes type, int x, int y, ResourceLocation iconLocation) {
        // Icon buttons always use the 16-pixel texture, and the icon is drawn as a 16×16 texture
        // over exactly the same area.
        ButtonSizes size = ButtonSizes.SIZE_16;

        renderButton(guiGraphics, size, type, x, y);
        RenderSystem.setShaderTexture(0, iconLocation);

        if (type.equals(ButtonTypes.DISABLED)) {
            // Disabled icons are drawn at half color and half alpha over the disabled button
            // background.
            RenderSystem.setShaderColor(0.5f, 0.5f, 0.5f, 0.5f);
        }

        guiGraphics.blit(iconLocation, x, y, 0, 0, size.getSize(), BUTTON_HEIGHT, size.getSize(), BUTTON_HEIGHT);
        // Shader color is set back to white so the dimming does not carry over into later draws.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
    }
}
