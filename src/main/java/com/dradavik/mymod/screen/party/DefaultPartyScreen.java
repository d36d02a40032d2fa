/*
 * Draws a client-side party screen with a create-party button and up to six pending invites, each
 * with a join button and a decline icon. init works out row positions from the base screen's
 * leftPos and topPos. clicked and renderFg both walk ClientPartyData's invites with the same
 * six-row limit and 16-pixel spacing, so the drawn buttons and their hit areas line up.
 */
package com.dradavik.mymod.screen.party;

import com.mojang.blaze3d.systems.RenderSystem;
import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.client.party.ClientPartyData;
import com.dradavik.mymod.client.utility.rendering.ButtonRenderer;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DefaultPartyScreen extends PartyScreen {
    private static final ResourceLocation BACKGROUND = MyMod.createResourceLocation("textures/gui/container/party/default.png");

    /**
     * Screen coordinates set in init, which runs again when the window is resized, so they move
     * with the panel.
     */
    private int subtitleY;
    private int inviteX;
    private int inviteDeclineX;
    private int inviteY;

    @Override
    protected void init() {
        super.init();

        this.subtitleY = topPos + 38;
        this.inviteX = leftPos + 35;
        this.inviteY = topPos + 49;
        // The decline icon sits 3 pixels to the right of the join button. For example, if
        // MAJOR_SIZE were 100 wide, the icon would start at inviteX + 103.
        this.inviteDeclineX = inviteX + MAJOR_SIZE.getSize() + 3;
    }

    @Override
    protected boolean clicked(int x, int y) {
        // The create button is checked first, so a click on it never reaches the invite rows.
        if (isHovering(centeredX, topRowY, MAJOR_SIZE.getSize(), x, y)) {
            ClientPartyData.createParty();
            return true;
        }

        // Capped at six rows to match renderFg, so invites past the sixth are neither drawn nor
        // clickable.
        var limit = Math.min(ClientPartyData.getInviteCount(), 6);

        if (limit == 0) {
            return false;
        }

        // The lambda cannot assign a captured local, so this holder records whether any row took
        // the click.
        var response = new AtomicInteger(0);

        ClientPartyData.iterateOverInvites((invite, i) -> {
            if (i >= limit) return;

            // Only the first hit invite row is handled
            if (response.get() > 0) {
                return;
            }

            var id = invite.partyId();
            // Each row sits 16 pixels below the one before, so the third invite (i = 2) is at
            // inviteY + 32.
            var inviteRowY = inviteY + 16 * i;

            if (isHovering(inviteX, inviteRowY, MAJOR_SIZE.getSize(), x, y)) {
                ClientPartyData.acceptInvite(id);
                response.set(1);

            } else if (isHovering(inviteDeclineX, inviteRowY, ICON_SIZE.getSize(), x, y)) {
                ClientPartyData.ignoreInvite(id);
                response.set(1);
            }

        });

        // True only when an accept or an ignore was sent for some row.
        return response.get() != 0;
    }

    @Override
    public void renderBg(
            GuiGraphics guiGraphics,
            int mouseX,
            int mouseY,
            float partialTick
    ) {
        RenderSystem.setShaderTexture(0, BACKGROUND);

        guiGraphics.blit(BACKGROUND, leftPos, topPos, 0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
    }

    @Override
    protected void renderFg(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.drawString(this.font, Component.translatable("party.menu.invites"), titleX, subtitleY, 4210752, false);

        var type = getButtonType(centeredX, topRowY, MAJOR_SIZE.getSize(), mouseX, mouseY,
                PartyScreenTooltips.getCreatePartyTooltip());
        ButtonRenderer.renderButtonWithLabel(guiGraphics, MAJOR_SIZE, type, centeredX, topRowY,
                Component.translatable("party.menu.create"), this.font);

        var limit = Math.min(ClientPartyData.getInviteCount(), 6);

        // With no invites, only the subtitle and the create button are drawn.
        if (limit == 0) {
            return;
        }

        ClientPartyData.iterateOverInvites((invite, i) -> {
            if (i >= limit) return;

            var inviteRowY = inviteY + 16 * i;

            var partyName = invite.partyName();
            var nameType = getButtonType(inviteX, inviteRowY, MAJOR_SIZE.getSize(), mouseX, mouseY,
                    PartyScreenTooltips.getJoinPartyTooltip(partyName));
            ButtonRenderer.renderButtonWithLabel(guiGraphics, MAJOR_SIZE, nameType, inviteX, inviteRowY,
                    Component.literal(partyName), this.font);

            // The decline state is worked out separately, so hovering the icon does not highlight
            // the join button next to it.
            var declineType = getButtonType(inviteDeclineX, inviteRowY, ICON_SIZE.getSize(), mouseX, mouseY,
                    PartyScreenTooltips.getIgnoreInviteTooltip(partyName));
            ButtonRenderer.renderIconButton(guiGraphics, declineType, inviteDeclineX, inviteRowY, X_ICON);
        });
    }
}
