/*
 * Draws the party screen shown to the party leader and turns its clicks and key presses into party
 * actions on ClientPartyData. init derives every button position from leftPos and the inherited
 * row positions, then builds the name edit box, whose responder keeps workingName equal to its
 * text. Each frame renderFg draws the edit box, the rename, leave and disband buttons and up to
 * six member rows with teleport, promote and kick buttons. clicked tests the same rectangles, in
 * the same layout, to pick the action. A rename is only sent when workingName differs from the
 * party name held on the client.
 */
package com.dradavik.mymod.screen.party;

import com.mojang.blaze3d.systems.RenderSystem;
import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.client.party.ClientPartyData;
import com.dradavik.mymod.client.utility.rendering.ButtonRenderer;
import com.dradavik.mymod.client.utility.rendering.ButtonTypes;
import com.dradavik.mymod.client.utility.rendering.FontColors;
import com.dradavik.mymod.party.network.PartyPlayerData;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LeaderPartyScreen extends PartyScreen {

    // Resource locations
    private static final ResourceLocation BACKGROUND = MyMod.createResourceLocation("textures/gui/container/party/leader.png");

    // Positions
    private int memberLeaderX, memberPromoteX, memberRemoveX;
    private int leaderLeaveX, leaderDisbandX;
    private int editBoxX, editBoxY, editBoxAcceptX;

    // EditBox components
    private EditBox partyName;
    /**
     * Text currently in the edit box, kept in step by its responder; comparing it with the
     * client's party name tells whether a rename is pending.
     */
    private String workingName;

    // Initialization
    @Override
    protected void init() {
        // The inherited setup runs before the positions below are derived from leftPos and
        // topRowY.
        super.init();

        memberLeaderX = this.leftPos + 26;
        // Promote sits 5 pixels past the end of the MAJOR_SIZE teleport button, and remove sits 3
        // pixels past the promote icon.
        memberPromoteX = memberLeaderX + MAJOR_SIZE.getSize() + 5;
        memberRemoveX = memberPromoteX + ICON_SIZE.getSize() + 3;

        leaderLeaveX = this.leftPos + 26;
        // Disband starts 28 pixels after the end of the leave button, on the same bottom row.
        leaderDisbandX = leaderLeaveX + MIDDLE_SIZE.getSize() + 28;
        editBoxX = this.leftPos + 37;
        editBoxY = topRowY + 4;
        // The box is 10 pixels narrower than MAJOR_SIZE but the accept icon sits MAJOR_SIZE + 4
        // from the box's left edge, leaving a 14-pixel gap between them.
        editBoxAcceptX = editBoxX + MAJOR_SIZE.getSize() + 4;

        // The edit box uses the positions set above
        partyNameInit();
    }

    // Party Name Edit Box
    private void partyNameInit() {
        // Seeding from the client-side name means a freshly opened screen starts with no pending
        // rename.
        workingName = ClientPartyData.getPartyName().getString();

        partyName = new EditBox(this.font, editBoxX, editBoxY, MAJOR_SIZE.getSize() - 10, 16, PartyScreenTooltips.getEditboxComponent());
        partyName.setCanLoseFocus(true);
        partyName.setTextColor(FontColors.EDIT_MODE.getColor());
        partyName.setTextColorUneditable(FontColors.EDIT_MODE.getColor());
        partyName.setBordered(false);
        partyName.setMaxLength(32);
        // The responder is registered before setValue, so workingName follows every later change
        // to the box, whether typed or set in code.
        partyName.setResponder(string -> workingName = string);
        partyName.setValue(workingName);
        // addWidget registers the box for input only, not as a renderable, which is why renderFg
        // draws it itself.
        addWidget(partyName);
        partyName.setEditable(true);
        partyName.setTooltip(PartyScreenTooltips.getEditboxTooltip());
        // Cursor and highlight both at 0 show the start of a long name with nothing selected.
        partyName.setCursorPosition(0);
        partyName.setHighlightPos(0);
    }

    private boolean partyNameEdited() {
        // The client name is read on every call, so the result changes whenever either the typed
        // text or the stored name changes.
        return !workingName.equals(ClientPartyData.getPartyName().getString());
    }

    // Button Type Methods
    private ButtonTypes getMemberButtonTypesForLeader(PartyPlayerData partyPlayerData, int memberY, int mouseX, int mouseY) {
        return getMemberButtonTypes(partyPlayerData, memberLeaderX, memberY, mouseX, mouseY);
    }

    /**
     * The accept icon is disabled while the text matches the party name, yet hovering still sets a
     * tooltip that either explains the disabled state or previews the new name. A tooltip is only
     * set while tooltipText is still null, so an element that claimed it earlier in the frame
     * keeps it.
     */
    private ButtonTypes getEditPartyNameType(int mouseX, int mouseY) {
        boolean isHovering = isHovering(editBoxAcceptX, topRowY, ICON_SIZE.getSize(), mouseX, mouseY);
        boolean shouldBeDisabled = !partyNameEdited();

        if (isHovering && tooltipText == null) {
            tooltipText = PartyScreenTooltips.getRenamePartyTooltip(shouldBeDisabled, workingName);

            if (shouldBeDisabled) {
                return ButtonTypes.DISABLED;
            }

            return ButtonTypes.HOVERED;
        }

        if (shouldBeDisabled) {
            return ButtonTypes.DISABLED;
        }

        return ButtonTypes.DEFAULT;
    }

    /**
     * Disabled on the leader's own row; otherwise the same hover and tooltip rules as the accept
     * icon apply.
     */
    private ButtonTypes getPromoteButtonTypes(int memberY, int mouseX, int mouseY, boolean isLeader, String name) {
        boolean isHovering = isHovering(memberPromoteX, memberY, ICON_SIZE.getSize(), mouseX, mouseY);

        if (isHovering && tooltipText == null) {
            tooltipText = PartyScreenTooltips.getPromotePlayerTooltip(isLeader, name);

            if (isLeader) {
                return ButtonTypes.DISABLED;
            }

            return ButtonTypes.HOVERED;
        }

        if (isLeader) {
            return ButtonTypes.DISABLED;
        }

        return ButtonTypes.DEFAULT;
    }

    // Event Handling
    private boolean handleEdit() {
        // Returns false when nothing changed, so a click on the disabled accept icon is not
        // reported as handled; unfocusing after sending ends typing in the box.
        if (partyNameEdited() && partyName != null) {
            ClientPartyData.changeName(workingName);
            partyName.setFocused(false);
            return true;
        }

        return false;
    }

    /**
     * The accept icon, leave and disband are tested in that order, and the first hit returns at
     * once; member rows are only checked when none of them matched.
     */
    @Override
    protected boolean clicked(int mouseX, int mouseY) {
        if (isHovering(editBoxAcceptX, topRowY, ICON_SIZE.getSize(), mouseX, mouseY)) {
            return handleEdit();
        } else if (isHovering(leaderLeaveX, bottomRowY, MIDDLE_SIZE.getSize(), mouseX, mouseY)) {
            ClientPartyData.leaveParty();
            return true;
        } else if (isHovering(leaderDisbandX, bottomRowY, MIDDLE_SIZE.getSize(), mouseX, mouseY)) {
            ClientPartyData.disbandParty();
            return true;
        }

        // At most six rows are shown, so rows with index 6 or more are ignored; with 8 members
        // finalIndex is 6.
        final int finalIndex = Math.min(ClientPartyData.getMemberCount(), 6);
        if (finalIndex == 0) {
            return false;
        }

        // Lambdas can't assign captured locals, so the result is held in an AtomicInteger
        final AtomicInteger response = new AtomicInteger(0);

        ClientPartyData.iterateOverMembers((partyPlayerData, rowIndex) -> {
            // Once a row has handled the click, later rows are skipped.
            if (rowIndex >= finalIndex || response.get() > 0) {
                return;
            }

            final UUID memberUUID = partyPlayerData.id();
            // Rows are 16 pixels apart, so row 2 lies at memberY + 32, the same spacing renderFg
            // draws with.
            int memberRow = memberY + 16 * rowIndex;

            if (isHovering(memberLeaderX, memberRow, MAJOR_SIZE.getSize(), mouseX, mouseY)) {
                ClientPartyData.teleportToMember(memberUUID);
                response.set(1);
            }

            // Promote is tested before remove, so at most one of the two fires per click.
            if (isHovering(memberPromoteX, memberRow, ICON_SIZE.getSize(), mouseX, mouseY)) {
                ClientPartyData.promoteMember(memberUUID);
                response.set(1);
            } else if (isHovering(memberRemoveX, memberRow, ICON_SIZE.getSize(), mouseX, mouseY)) {
                ClientPartyData.kickMember(memberUUID);
                response.set(1);
            }
        });

        return response.get() != 0;
    }

    // Key Press Handling
    @Override
    public boolean keyPressed(final int keyCode, final int scanCode, final int modifiers) {
        // 256 = escape, 257 = enter
        if (keyCode == 256 && (partyNameEdited() || partyName.isFocused())) {
            // Escape with an unsaved edit or a focused box restores the stored name and unfocuses,
            // consuming the key instead of passing it to the inherited handler; a later escape,
            // with nothing edited and the box unfocused, is passed on.
            workingName = ClientPartyData.getPartyName().getString();
            partyName.setValue(workingName);
            partyName.setFocused(false);
            return true;
        } else if (keyCode == 257 && partyNameEdited()) {
            // Enter sends the rename only when the text differs; with an unchanged name the key
            // falls through to the edit box.
            ClientPartyData.changeName(workingName);
            partyName.setFocused(false);
            return true;
        } else if (partyName.keyPressed(keyCode, scanCode, modifiers)) {
            return true;
        } else if (partyName.canConsumeInput()) {
            return true;
        }

        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    // Rendering Methods
    @Override
    public void renderBg(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Binds the leader background and draws it at the screen's origin, IMAGE_WIDTH by
        // IMAGE_HEIGHT from the texture's top-left corner.
        RenderSystem.setShaderTexture(0, BACKGROUND);
        guiGraphics.blit(BACKGROUND, leftPos, topPos, 0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
    }

    @Override
    protected void renderFg(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        partyName.render(guiGraphics, mouseX, mouseY, partialTick);

        // Edit party name button
        ButtonTypes editPartyName = getEditPartyNameType(mouseX, mouseY);
        ButtonRenderer.renderIconButton(guiGraphics, editPartyName, editBoxAcceptX, topRowY, CHECK_ICON);

        // Leave Button
        ButtonTypes leavePartyButton = getButtonType(leaderLeaveX, bottomRowY, MIDDLE_SIZE.getSize(), mouseX, mouseY, PartyScreenTooltips.getLeavePartyTooltip());
        ButtonRenderer.renderButtonWithLabel(guiGraphics, MIDDLE_SIZE, leavePartyButton, leaderLeaveX, bottomRowY, Component.translatable("party.menu.leave"), this.font);

        // Disband Button
        ButtonTypes disbandParty = getButtonType(leaderDisbandX, bottomRowY, MIDDLE_SIZE.getSize(), mouseX, mouseY, PartyScreenTooltips.getDisbandPartyTooltip());
        ButtonRenderer.renderButtonWithLabel(guiGraphics, MIDDLE_SIZE, disbandParty, leaderDisbandX, bottomRowY, Component.translatable("party.menu.disband"), this.font);

        // Finding the last member
        final int finalIndex = Math.min(ClientPartyData.getMemberCount(), 6);
        // With no members there are no rows to draw.
        if (finalIndex == 0) {
            return;
        }

        // Render Members
        ClientPartyData.iterateOverMembers((partyPlayerData, rowIndex) -> {
            if (rowIndex >= finalIndex) {
                return;
            }

            int memberRow = memberY + 16 * rowIndex;

            ButtonTypes memberButton = getMemberButtonTypesForLeader(partyPlayerData, memberRow, mouseX, mouseY);
            renderMemberInfo(guiGraphics, partyPlayerData, memberButton, memberLeaderX, memberRow);

            final UUID playerId = partyPlayerData.id();
            final String playerName = partyPlayerData.name();

            // Promote Member
            ButtonTypes promoteMemberButton = getPromoteButtonTypes(memberRow, mouseX, mouseY, isPlayerLeader(playerId), playerName);
            ButtonRenderer.renderIconButton(guiGraphics, promoteMemberButton, memberPromoteX, memberRow, CROWN_ICON);

            // Kick Member
            ButtonTypes kickMemberButton = getButtonType(memberRemoveX, memberRow, ICON_SIZE.getSize(), mouseX, mouseY, PartyScreenTooltips.getRemovePlayerTooltip(playerName, isClientPlayer(playerId)));
            // The kick tooltip built above names the target, or reads yourself on the local
            // player's row.
            ButtonRenderer.renderIconButton(guiGraphics, kickMemberButton, memberRemoveX, memberRow, X_ICON);
        });
    }
}
