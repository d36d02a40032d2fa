// Stand-in for Minecraft's GuiGraphics: only what this mod calls. Nothing is drawn: every draw call
// is recorded, with its position (moved by the current offset), size, colour, texture offset and
// the shader colour of the moment, for the console and the tests to read.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    /**
     * One recorded draw: kind is text, tooltip, blit, sprite or item; what is the text or the id.
     * For an item, width is the stack size. u and v are a blit's offset in its texture; shaderColor
     * is printed when not plain white.
     */
    public record Draw(String kind, String what, int x, int y, int width, int height, int color, int u, int v, float[] shaderColor) {
        private static final float[] WHITE = {1, 1, 1, 1};

        @Override
        public String toString() {
            String shown = switch (kind) {
                case "text", "tooltip" -> String.format("%s \"%s\" at %d,%d color #%06x", kind, what, x, y, color & 0xFFFFFF);
                case "item" -> String.format("item %s x%d at %d,%d", what, width, x, y);
                case "blit" -> String.format("blit %s at %d,%d size %dx%d uv %d,%d", what, x, y, width, height, u, v);
                default -> String.format("%s %s at %d,%d size %dx%d", kind, what, x, y, width, height);
            };
            if (Arrays.equals(shaderColor, WHITE))
                return shown;
            return shown + String.format(" color %s,%s,%s,%s", shaderColor[0], shaderColor[1], shaderColor[2], shaderColor[3]);
        }
    }

    private final List<Draw> draws = new ArrayList<>();
    private final int width;
    private final int height;
    private int offsetX;
    private int offsetY;

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public List<Draw> draws() {
        return draws;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    /** Moves what is drawn next, as the pose translation does for toasts. */
    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    private void record(String kind, String what, int x, int y, int w, int h, int color) {
        record(kind, what, x, y, w, h, color, 0, 0);
    }

    private void record(String kind, String what, int x, int y, int w, int h, int color, int u, int v) {
        draws.add(new Draw(kind, what, x + offsetX, y + offsetY, w, h, color, u, v, RenderSystem.getShaderColor().clone()));
    }

    /** The tint of later draws: the shader colour. */
    public void setColor(float red, float green, float blue, float alpha) {
        RenderSystem.setShaderColor(red, green, blue, alpha);
    }

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int w, int h) {
        record("blit", texture.toString(), x, y, w, h, 0, u, v);
    }

    /** The mod passes whole pixels for u and v. */
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int w, int h, int textureWidth, int textureHeight) {
        record("blit", texture.toString(), x, y, w, h, 0, (int) u, (int) v);
    }

    public void blitSprite(ResourceLocation sprite, int x, int y, int w, int h) {
        record("sprite", sprite.toString(), x, y, w, h, 0);
    }

    /** Returns the x where the text ends (one more with a shadow). */
    public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        int w = font.width(text);
        record("text", text, x, y, w, font.lineHeight, color);
        return x + w + (shadow ? 1 : 0);
    }

    public int drawString(Font font, String text, int x, int y, int color) {
        return drawString(font, text, x, y, color, true);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        return drawString(font, text.getString(), x, y, color, shadow);
    }

    public void drawWordWrap(Font font, FormattedText text, int x, int y, int lineWidth, int color) {
        for (FormattedCharSequence line : font.split(text, lineWidth)) {
            drawString(font, line.getString(), x, y, color, false);
            y += font.lineHeight;
        }
    }

    /** An item with the enchantment glint is recorded as "ID with glint". */
    public void renderItem(ItemStack stack, int x, int y) {
        if (!stack.isEmpty())
            record("item", BuiltInRegistries.ITEM.getKey(stack.getItem()) + (stack.getItem().isFoil(stack) ? " with glint" : ""), x, y, stack.getCount(), 16, 0);
    }

    /** The item's bar (durability, fullness: width 0-13) when it shows one; the stack size in the slot's corner when over 1. */
    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
        if (!stack.isEmpty() && stack.getItem().isBarVisible(stack))
            record("bar", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString(), x + 2, y + 13, stack.getItem().getBarWidth(stack), 2, 0);
        // No cooldown overlay is recorded here, unlike Minecraft's, which shades items the player
        // is cooling down.
        if (stack.getCount() > 1) {
            String count = String.valueOf(stack.getCount());
            drawString(font, count, x + 17 - font.width(count), y + 9, 0xFFFFFF, true);
        }
    }

    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        renderTooltip(font, List.of(text), Optional.empty(), mouseX, mouseY);
    }

    /** Text lines 12 px right of and above the mouse, then the image below them. */
    public void renderTooltip(Font font, List<Component> lines, Optional<TooltipComponent> image, int mouseX, int mouseY) {
        // No clamping to the screen here, unlike Minecraft's positioner, which moves a tooltip
        // that would run off the screen back inside; Minecraft's also leaves 2 px more below the
        // first line.
        int x = mouseX + 12;
        int y = mouseY - 12;
        for (Component line : lines) {
            record("tooltip", line.getString(), x, y, font.width(line), font.lineHeight, 0xFFFFFF);
            y += font.lineHeight + 1;
        }
        int imageY = y + 1;
        image.map(ClientTooltipComponent::create).ifPresent(c -> c.renderImage(font, x, imageY, this));
    }
}
