/*
 * Draws one dash sprite per maximum charge in a column to the right of the screen centre, reading
 * charge counts and the blink counter from ClientDashData on every frame. The layer returns early
 * when the GUI is hidden or survival elements are not drawn. getSprite picks full, empty or
 * blinking art for each slot.
 */
package com.dradavik.mymod.client.dash;

import com.mojang.blaze3d.systems.RenderSystem;
import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.client.ClientGuiHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DashHUDOverlay {
    private final static int SPRITE_SIZE = 9;
    // Resources
    private final static ResourceLocation DASH_EMPTY
            = MyMod.createResourceLocation("textures/gui/sprites/hud/dash_empty.png");
    private final static ResourceLocation DASH_FULL
            = MyMod.createResourceLocation("textures/gui/sprites/hud/dash_full.png");
    private final static ResourceLocation DASH_EMPTY_BLINK
            = MyMod.createResourceLocation("textures/gui/sprites/hud/dash_empty_blinking.png");
    private final static ResourceLocation DASH_FULL_BLINK
            = MyMod.createResourceLocation("textures/gui/sprites/hud/dash_full_blinking.png");

    public final static LayeredDraw.Layer HUD_DASH = (guiGraphics, partialTick) -> {
        int width = guiGraphics.guiWidth();
        int height = guiGraphics.guiHeight();
        Minecraft minecraft = Minecraft.getInstance();

        if (ClientGuiHelper.hideGui(minecraft)) {
            return;
        }
        if (!ClientGuiHelper.shouldDrawSurvivalElements(minecraft)) {
            return;
        }

        // The bottom sprite sits 92 pixels right of the centre and 39 above the screen bottom;
        // each further charge is drawn one sprite height higher.
        int x = width / 2 + 92;
        int y = height - 39;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::getPositionTexColorShader);
        RenderSystem.setShaderColor(1, 1, 1, 1);

        int maxCharges = ClientDashData.getDashMaxCharges();
        int currentCharges = ClientDashData.getDashCharges();
        // Used to half total num of times sprite is drawn, resulting in blinking images
        boolean impatient = (ClientDashData.getImpatient() % 3) != 0;

        // Render the sprite
        for (int i = 0; i < maxCharges; i++) {
            // The impatient flag, the counter modulo 3, is true for counter values 5, 4, 2 and 1
            // and false for 6, 3 and 0, so a blink started at 6 flashes twice before stopping.
            ResourceLocation sprite = getSprite(i, currentCharges, impatient);
            RenderSystem.setShaderTexture(0, sprite);
            // draw upwards, we do -9 because while drawing from top left, 9 is the end for the current y axis
            int renderY = y - SPRITE_SIZE * i;
            guiGraphics.blit(sprite, x, renderY, 0, 0, SPRITE_SIZE, SPRITE_SIZE, SPRITE_SIZE, SPRITE_SIZE);
        }
        RenderSystem.disableBlend();
    };

    /**
     * Slot index counts from the bottom. With no charges only the bottom slot can blink; slots at
     * or above the charge count are empty, and of the filled slots only the topmost can blink.
     * Example: 3 max and 2 charges gives slot 0 full, slot 1 full or blinking, slot 2 empty.
     */
    private static ResourceLocation getSprite(int increment, int currentCharges, boolean impatient) {
        if (currentCharges == 0) {
            return impatient && increment == 0 ? DASH_EMPTY_BLINK : DASH_EMPTY;
        } else if (increment >= currentCharges) {
            return DASH_EMPTY;
        } else if (increment + 1 < currentCharges) {
            return DASH_FULL;
        } else {
            return impatient ? DASH_FULL_BLINK :  DASH_FULL;
        }
    }
}
