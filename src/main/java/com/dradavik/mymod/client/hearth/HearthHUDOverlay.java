package com.dradavik.mymod.client.hearth;

import com.mojang.blaze3d.systems.RenderSystem;
import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.client.ClientGuiHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Displays a graphical representation of the hearth cooldown
 * 1. Hearth Border
 * 2. Hearth icon
 * 3. Filled will be remaining time until hearth cooldown
 */
@OnlyIn(Dist.CLIENT)
public class HearthHUDOverlay {

    private static final ResourceLocation HEARTH_BORDER = MyMod.createResourceLocation("textures/gui/hearth_border.png");
    private static final ResourceLocation HEARTH_BAR = MyMod.createResourceLocation("textures/gui/hearth_bar.png");
    private static final ResourceLocation HEARTH_ICON = MyMod.createResourceLocation("textures/gui/hearth_icon.png");

    /**
     * Layer on the HUD to draw hearth timer
     */
    public static final LayeredDraw.Layer HUD_HEARTH = (guiGraphics, partialTick) -> {

        int width = guiGraphics.guiWidth();
        int height = guiGraphics.guiHeight();
        Minecraft minecraft = Minecraft.getInstance();

        if (ClientGuiHelper.hideGui(minecraft)) {
            return;
        }

        if (!ClientGuiHelper.shouldDrawSurvivalElements(minecraft)) {
            return;
        }

        // minecraft default locations
        int startWidth = (width / 2) - 91 - 61;
        // Hotbar is 182 wide, so width/2 - 91 is its left edge and the border sits 61 pixels
        // further left. The 24-pixel border ends at the screen bottom.
        int startHeight = height - 24;

        // The hearth icon should be located a few pixels to the right fo the border starting position,
        // and a few down
        int iconStartWidth = startWidth + 5;
        // Offset of 5 centres the 16-wide icon in the 26-wide border.
        int iconStartHeight = startHeight + 3;

        int cooldown = ClientHearthData.getHearthCooldown();

        // Enable blending for transparent textures
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::getPositionTexColorShader);
        // Shader colour persists between draws, so reset to white or the icon picks up the tint
        // from the last frame.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        // Draw the hearth icon
        RenderSystem.setShaderTexture(0, HEARTH_ICON);
        guiGraphics.blit(
                HEARTH_ICON,
                iconStartWidth,
                iconStartHeight,
                0.0F,
                0.0F,
                16,
                16,
                16,
                16);

        // Set the color based on if the hearth is in cooldown or not
        RenderSystem.setShaderColor(ClientHearthData.getRed(), ClientHearthData.getGreen(), ClientHearthData.getBlue(), 1.0F);
        // The border is drawn after the icon and is tinted by the red, green and blue from
        // ClientHearthData.
        RenderSystem.setShaderTexture(0, HEARTH_BORDER);
        guiGraphics.blit(
                HEARTH_BORDER,
                startWidth,
                startHeight,
                0.0F,
                0.0F,
                26,
                24,
                26,
                24);

        // Client cooldown bottoms out at 1, so the bar stays until the server sends 0.
        if (cooldown != 0) {
            // make it transparent at the portion we are using it
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 0.5F);

            // Elapsed rows out of 16. At 0.75 elapsed, displayHeight is 12, so a 4-row bar is
            // drawn over the icon's bottom rows and it shrinks from the top.
            int displayHeight = Math.round(16 * ClientHearthData.getPercentCooldownElapsed());
            int difference = 16 - displayHeight;
            int barStartHeight = iconStartHeight + displayHeight;
            RenderSystem.setShaderTexture(0, HEARTH_BAR);
            guiGraphics.blit(
                    HEARTH_BAR,
                    iconStartWidth,
                    barStartHeight,
                    0.0F,
                    0.0F,
                    16,
                    difference,
                    16,
                    16);
        }

        // Disable transparencies so that it does not affect other textures
        RenderSystem.disableBlend();
        // Reset to opaque white so later HUD layers are not drawn half transparent or tinted.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    };

}
