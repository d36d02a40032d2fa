/*
 * Draws the party panel in the top-left corner of the HUD from the client-side party state held by
 * ClientPartyData. The HUD_PARTY layer checks whether anything should be shown, writes the party
 * name, then passes each member except the local player to renderPlayer, one 10-pixel row at a
 * time. renderPlayer picks a status cell from a 2×2 sprite sheet and prints the name. For online
 * members it also adds a heart and their rounded health. Blending is enabled once around the whole
 * member loop and disabled afterwards, so renderPlayer relies on the layer having set it up.
 */
package com.dradavik.mymod.client.party;

import com.mojang.blaze3d.systems.RenderSystem;
import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.client.ClientGuiHelper;
import com.dradavik.mymod.party.network.PartyPlayerData;

import java.awt.Color;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * A custom rendering class that draws on the player's HUD to display party members.
 */
@OnlyIn(Dist.CLIENT)
public class PartyHUDOverlay {
    private static final ResourceLocation STATUS_ICONS = MyMod.createResourceLocation("textures/gui/sprites/hud/party/status.png");
    private static final ResourceLocation HEART_ICON = ResourceLocation.withDefaultNamespace("textures/gui/sprites/hud/heart/full.png");

    private static final int ICON_DIMENSION = 12;
    private static final int STATUS_DIMENSION = 24;

    /**
     * Draws nothing when the GUI is hidden, when survival elements are not being drawn, or when
     * the party has no data or no members.
     */
    public static final LayeredDraw.Layer HUD_PARTY = (guiGraphics, partialTick) -> {
        Minecraft minecraft = Minecraft.getInstance();

        if (ClientGuiHelper.hideGui(minecraft)) {
            return;
        }

        if (!ClientGuiHelper.shouldDrawSurvivalElements(minecraft)) {
            return;
        }

        if (ClientPartyData.isEmpty()) {
            return;
        }

        UUID leaderId = ClientPartyData.getLeaderId();
        List<PartyPlayerData> memberList = ClientPartyData.getPlayerDataList();

        if (memberList.isEmpty()) {
            return;
        }

        Font font = minecraft.font;
        // Fixed 4-pixel margin from the top-left corner, so the party name sits at y 4 and the
        // first member row at y 14.
        int x = 4;
        int y = 4;

        // Reset graphic color buffer
        guiGraphics.setColor(1.0f, 1.0f, 1.0f, 1.0f);

        // Draw party name (Default: White)
        guiGraphics.drawString(font, ClientPartyData.getPartyName(), x, y, Color.WHITE.getRGB(), false);

        y += 10;
        int i = 0;

        // Enable blend function and set default blend function (for loop)
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // Reset shader texture color
        RenderSystem.setShader(GameRenderer::getPositionTexColorShader);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

        // Render each party member, skipping the local player
        for(; i < memberList.size(); ++i) {
            PartyPlayerData member = memberList.get(i);

            // The local player is skipped before y advances, so no blank row is left where they
            // would have been.
            if (minecraft.isLocalPlayer(member.id())) {
                continue;
            }

            renderPlayer(guiGraphics, font, member, leaderId, x, y);
            y += 10;
        }

        // Disable blend function and reset shader color
        RenderSystem.disableBlend();
        // Resets the shader color to white so later HUD layers are not tinted by this one.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
    };

    private static void renderPlayer(GuiGraphics guiGraphics, Font font, PartyPlayerData member, UUID leaderId, int x, int y) {
        int textWidth;

        boolean online = member.online();
        boolean leader = member.id().equals(leaderId);

        // Offsets into the 24×24 status sheet: column 12 for online and row 12 for leader. An
        // online leader samples (12, 12) and an offline ordinary member samples (0, 0).
        int statusX = 0;
        int statusY = 0;

        int textColor = Color.GRAY.getRGB();
        // The name starts 2 pixels past the 12-pixel icon (x 4 gives 18) and 3 pixels below the
        // icon's top.
        int textX = x + ICON_DIMENSION + 2;
        int textY = y + 3;

        if (online) {
            textColor = Color.WHITE.getRGB();
            statusX += ICON_DIMENSION;
        }

        if (leader) {
            statusY += ICON_DIMENSION;
        }

        // Render status icon
        RenderSystem.setShaderTexture(0, STATUS_ICONS);
        guiGraphics.blit(STATUS_ICONS, x, y, statusX, statusY, ICON_DIMENSION, ICON_DIMENSION, STATUS_DIMENSION, STATUS_DIMENSION);

        // Render player name
        textWidth = guiGraphics.drawString(font, member.name(), textX, textY, textColor, false);

        // Render health status
        if (online) {
            RenderSystem.setShaderTexture(0, HEART_ICON);
            // The 9×9 heart is placed at the x value that drawString returned for the name, one
            // pixel above the text. The health number starts 10 pixels to its right.
            guiGraphics.blit(HEART_ICON, textWidth, (textY - 1), 0, 0, 9, 9, 9, 9);
            // Health is rounded to the nearest whole number, so 17.5 shows 18 and 17.4 shows 17.
            guiGraphics.drawString(font, String.format("%d", Math.round(member.health())), textWidth + 10, textY, textColor, false);
        }
    }
}
