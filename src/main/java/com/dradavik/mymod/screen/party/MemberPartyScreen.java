/*
 * Draws the party screen for a member who is not the leader: the party name as read-only text, one
 * leave button and up to six member rows whose only action is teleport. init adds the leave button
 * position after the inherited setup. clicked and renderFg share centeredX, memberY and the
 * 16-pixel row spacing, so each row's click area lines up with what is drawn. This screen offers
 * no rename, promote, kick or disband.
 */
package com.dradavik.mymod.screen.party;

import com.mojang.blaze3d.systems.RenderSystem;
import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.client.party.ClientPartyData;
import com.dradavik.mymod.client.utility.rendering.ButtonRenderer;
import com.dradavik.mymod.client.utility.rendering.ButtonTypes;
import com.dradavik.mymod.client.utility.rendering.FontColors;
import com.dradavik.mymod.client.utility.rendering.TextRenderer;
import com.dradavik.mymod.party.network.PartyPlayerData;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MemberPartyScreen extends PartyScreen {

    // Resource locations
    private static final ResourceLocation BACKGROUND = MyMod.createResourceLocation("textures/gui/container/party/member.png");

    // X coordinates
    private int memberLeaveX;

    // Button Type Methods
    private ButtonTypes getMemberButtonTypes(PartyPlayerData partyPlayerData, int memberY, int mouseX, int mouseY) {
        // A four-argument overload of the inherited five-argument method that always uses
        // centeredX as the row's X; the call resolves by argument count, so it does not recurse.
        return getMemberButtonTypes(partyPlayerData, centeredX, memberY, mouseX, mouseY);
    }

    // Initialization
    @Override
    protected void init() {
        super.init();
        // The leave button sits 64 pixels in from leftPos; with leftPos 100 it starts at 164.
        memberLeaveX = this.leftPos + 64;
    }

    // Event Handling
    @Override
    protected boolean clicked(int mouseX, int mouseY) {
        // The leave button is checked first, and a hit on it ends handling.
        if (isHovering(memberLeaveX, bottomRowY, MIDDLE_SIZE.getSize(), mouseX, mouseY)) {
            ClientPartyData.leaveParty();
            return true;
        }

        // Rows with index 6 or more are ignored, matching renderFg, so a party of nine still shows
        // six rows.
        final int finalIndex = Math.min(ClientPartyData.getMemberCount(), 6);
        if (finalIndex == 0) {
            return false;
        }

        // Lambdas can't assign captured locals, so the result is held in an AtomicInteger
        final AtomicInteger response = new AtomicInteger(0);

        ClientPartyData.iterateOverMembers((partyPlayerData, rowIndex) -> {
            // Testing stops once a row has claimed the click.
            if (rowIndex >= finalIndex || response.get() > 0) {
                return;
            }

            final UUID memberUUID = partyPlayerData.id();
            int memberRow = memberY + 16 * rowIndex;

            // Only the member's name button is clickable, and a hit requests a teleport to that
            // member.
            if (isHovering(centeredX, memberRow, MAJOR_SIZE.getSize(), mouseX, mouseY)) {
                ClientPartyData.teleportToMember(memberUUID);
                response.set(1);
            }
        });

        return response.get() != 0;
    }

    // Rendering Methods
    @Override
    public void renderBg(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Binds the member background and draws it at the screen's origin.
        RenderSystem.setShaderTexture(0, BACKGROUND);
        guiGraphics.blit(BACKGROUND, leftPos, topPos, 0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
    }

    /**
     * The party name is drawn as a label cut to MAJOR_SIZE width instead of an edit box, followed
     * by the leave button and the member rows.
     */
    @Override
    protected void renderFg(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Party Name
        TextRenderer.renderTruncatedButtonLabel(guiGraphics, this.font, ClientPartyData.getPartyName(), MAJOR_SIZE.getSize(), FontColors.EDIT_MODE, centeredX, topRowY);

        // Leave Button
        ButtonTypes memberLeavePartyButton = getButtonType(memberLeaveX, bottomRowY, MIDDLE_SIZE.getSize(), mouseX, mouseY, PartyScreenTooltips.getLeavePartyTooltip());
        ButtonRenderer.renderButtonWithLabel(guiGraphics, MIDDLE_SIZE, memberLeavePartyButton, memberLeaveX, bottomRowY, Component.translatable("party.menu.leave"), this.font);

        // Finding the last member
        final int finalIndex = Math.min(ClientPartyData.getMemberCount(), 6);
        if (finalIndex == 0) {
            return;
        }

        // Render Members
        ClientPartyData.iterateOverMembers((partyPlayerData, rowIndex) -> {
            if (rowIndex >= finalIndex) {
                return;
            }

            // Same 16-pixel spacing as clicked, so each drawn row matches its click area.
            int memberRow = memberY + 16 * rowIndex;
            ButtonTypes memberButton = getMemberButtonTypes(partyPlayerData, memberRow, mouseX, mouseY);

            renderMemberInfo(guiGraphics, partyPlayerData, memberButton, centeredX, memberRow);
        });
    }
}
