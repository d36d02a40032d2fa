/*
 * Draws a bar centred near the bottom of the screen that shows how far the player's attack has
 * recharged, or how far an item use has progressed when the item in use implements IUseTimeItem.
 * The layer is skipped when the config turns it off, the GUI is hidden, survival elements are not
 * drawn, or the player is absent or asleep. It draws the border first, then a target marker when
 * no item is in use, the attack is fully charged and a living entity is under the crosshair, and
 * finally the bar, tinted green when full and grey otherwise, all at the configured alpha.
 */
package com.dradavik.mymod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.client.ClientGuiHelper;
import com.dradavik.mymod.config.ConfigHelper;
import com.dradavik.mymod.item.classes.IUseTimeItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SwingTimerHUDOverlay {
    private final static int BAR_TEX_SIZE_X = 67;
    private final static int BAR_TEX_SIZE_Y = 3;
    private final static int BORDER_TEX_SIZE_X = 73;
    private final static int BORDER_TEX_SIZE_Y = 17;
    private final static int TARGET_TEX_SIZE = 15;

    private final static ResourceLocation BAR_BORDER
            = MyMod.createResourceLocation("textures/gui/swing_timer_empty.png");
    private final static ResourceLocation BAR
            = MyMod.createResourceLocation("textures/gui/swing_timer_bar.png");
    private final static ResourceLocation TARGET
            = MyMod.createResourceLocation("textures/gui/swing_timer_target.png");

    public final static LayeredDraw.Layer HUD_SWING_TIMER = (guiGraphics, partialTick) -> {
        if (!ConfigHelper.ShowSwingTimer()) {
            return;
        }

        int width = guiGraphics.guiWidth();
        int height = guiGraphics.guiHeight();
        Minecraft minecraft = Minecraft.getInstance();

        if (ClientGuiHelper.hideGui(minecraft)) {
            return;
        }
        if (!ClientGuiHelper.shouldDrawSurvivalElements(minecraft)) {
            return;
        }

        LocalPlayer player = minecraft.player;

        if (player == null) {
            return;
        }
        if (player.isSleeping()) {
            return;
        }

        // Centres the 73-pixel border, spanning from 37 pixels left of the centre to 36 right; its
        // bottom edge sits 72 pixels above the screen bottom.
        int xStart = width / 2 - 37;
        int yStart = height - 72 - BORDER_TEX_SIZE_Y;
        float alpha = ConfigHelper.GetSwingTimerAlpha();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::getPositionTexColorShader);
        RenderSystem.setShaderColor(1, 1, 1, alpha);

        // Draw border
        RenderSystem.setShaderTexture(0, BAR_BORDER);
        guiGraphics.blit(BAR_BORDER, xStart, yStart, 0, 0,
                BORDER_TEX_SIZE_X, BORDER_TEX_SIZE_Y, BORDER_TEX_SIZE_X, BORDER_TEX_SIZE_Y);

        // Attack charge runs from 0 to 1; while an IUseTimeItem is in use its use-time percentage
        // replaces it, and the target branch below is then never reached.
        float percentage = player.getAttackStrengthScale(0);

        if (player.isUsingItem()) {
            // Compute percent for draw bar
            ItemStack itemStack = player.getItemInHand(player.getUsedItemHand());
            Item item = itemStack.getItem();

            if (item instanceof IUseTimeItem iUseTimeItem) {
                int usedFor = player.getTicksUsingItem();
                percentage = iUseTimeItem.getUseTimePercentage(itemStack, minecraft.level, usedFor);
            }
        }
        // Attack is ready, mark a living target under the crosshair
        else if (percentage == 1) {
            if (minecraft.crosshairPickEntity instanceof LivingEntity livingEntity && livingEntity.isAlive()) {
                // Draw target
                RenderSystem.setShaderTexture(0, TARGET);
                // Centred like the border, shifted one pixel left, with its top two pixels below
                // the top of the border.
                guiGraphics.blit(TARGET, width / 2 - TARGET_TEX_SIZE / 2 - 1, yStart + BAR_TEX_SIZE_Y - 1,
                        0, 0, TARGET_TEX_SIZE, TARGET_TEX_SIZE, TARGET_TEX_SIZE, TARGET_TEX_SIZE);
            }
        }

        // Draw bar showing ready time
        if (percentage == 1) {
            RenderSystem.setShaderColor(0, 1, 0, alpha);
        } else {
            RenderSystem.setShaderColor(0.5f, 0.5f, 0.5f, alpha);
        }
        RenderSystem.setShaderTexture(0, BAR);
        // The drawn width scales the 67-pixel texture by the percentage, so 0.5 gives round(33.5)
        // = 34 pixels; the offsets of 3 and 7 place the bar inside the border.
        guiGraphics.blit(BAR, xStart + 3, yStart + 7,
                0, 0, Math.round(BAR_TEX_SIZE_X * percentage), BAR_TEX_SIZE_Y, BAR_TEX_SIZE_X, BAR_TEX_SIZE_Y);

        RenderSystem.disableBlend();
        // IMPORTANT: Reset shader color
        RenderSystem.setShaderColor(1, 1, 1, 1);
    };
}
