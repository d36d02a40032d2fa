/*
 * Builds the translatable text for each party-screen tooltip from fixed translation keys, passing
 * party or player names as format arguments. Every getter builds a new Component from data read at
 * call time, so callers that build tooltips each frame show the current party name and member
 * state. The teleport getter picks one of five messages from the local player, the member's data
 * and the teleport cooldown held by ClientPartyData.
 */
package com.dradavik.mymod.screen.party;

import com.dradavik.mymod.client.party.ClientPartyData;
import com.dradavik.mymod.party.network.PartyPlayerData;
import com.dradavik.mymod.utility.AttachmentUtils;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

/**
 * Every member is static, and the only fields are the key constants, so the class keeps no state.
 */
public class PartyScreenTooltips {
    // Translation keys
    private static final String CREATE_TOOLTIP = "party.menu.tooltip.create";
    private static final String JOIN_TOOLTIP = "party.menu.tooltip.join";
    private static final String IGNORE_INVITE_TOOLTIP = "party.menu.tooltip.ignore";
    private static final String LEAVE_PARTY_TOOLTIP = "party.menu.tooltip.leave";
    private static final String DISBAND_PARTY_TOOLTIP = "party.menu.tooltip.disband";
    private static final String RENAME_TOOLTIP = "party.menu.tooltip.rename";
    private static final String SAVE_RENAME_TOOLTIP = "party.menu.tooltip.rename.save";
    private static final String RENAME_DISABLED_TOOLTIP = "party.menu.tooltip.rename.disabled";
    private static final String PROMOTE_TOOLTIP = "party.menu.tooltip.promote";
    private static final String REMOVE_TOOLTIP = "party.menu.tooltip.remove";
    private static final String CANNOT_PROMOTE_SELF_TOOLTIP = "party.menu.tooltip.promote.disabled";
    private static final String TELEPORT_TOOLTIP = "party.menu.tooltip.teleport";
    private static final String TELEPORT_HAS_COOLDOWN_TOOLTIP = "party.menu.tooltip.teleport.cooldown";
    private static final String TELEPORT_OFFLINE_TOOLTIP = "party.menu.tooltip.teleport.offline";
    private static final String TELEPORT_INVALID_TOOLTIP = "party.menu.tooltip.teleport.invalid";
    private static final String TELEPORT_SELF_TOOLTIP = "party.menu.tooltip.teleport.self";

    /**
     * The checks run in a fixed order and the first that applies is returned: your own row, a UUID
     * with no member data, an offline member, a teleport on cooldown, then the normal teleport
     * text. An offline member while on cooldown therefore gets the offline message, because that
     * test comes first.
     */
    public static Component getTeleportTooltipComponent(UUID id) {
        final Minecraft minecraft = Minecraft.getInstance();
        // With no local player the self check is skipped and the member lookup below decides.
        if (minecraft.player != null && minecraft.player.getUUID().equals(id)) {
            return Component.translatable(TELEPORT_SELF_TOOLTIP);
        }

        final PartyPlayerData partyMember = ClientPartyData.getMemberData(id);
        if (partyMember == null) {
            return Component.translatable(TELEPORT_INVALID_TOOLTIP);
        }
        final String name = partyMember.name();

        if (!partyMember.online()) {
            return Component.translatable(TELEPORT_OFFLINE_TOOLTIP, name);
        }

        if (!ClientPartyData.canTeleport()) {
            // The remaining cooldown goes through AttachmentUtils.CooldownInSeconds before it
            // becomes the message's argument.
            return Component.translatable(TELEPORT_HAS_COOLDOWN_TOOLTIP, AttachmentUtils.CooldownInSeconds(ClientPartyData.getTeleportCooldown()));
        }

        return Component.translatable(TELEPORT_TOOLTIP, name);
    }

    public static Component getCreatePartyTooltip() {
        return Component.translatable(CREATE_TOOLTIP);
    }

    public static Component getJoinPartyTooltip(String partyName) {
        return Component.translatable(JOIN_TOOLTIP, partyName);
    }

    public static Component getIgnoreInviteTooltip(String partyName) {
        return Component.translatable(IGNORE_INVITE_TOOLTIP, partyName);
    }

    public static Component getLeavePartyTooltip() {
        // The party name is passed as a Component argument, read from the client whenever the
        // tooltip is built.
        return Component.translatable(LEAVE_PARTY_TOOLTIP, ClientPartyData.getPartyName());
    }

    public static Component getDisbandPartyTooltip() {
        return Component.translatable(DISBAND_PARTY_TOOLTIP, ClientPartyData.getPartyName());
    }

    public static Component getRenamePartyTooltip(boolean isDisabled, String newName) {
        // The disabled text takes no argument, while the save text shows the pending name.
        return isDisabled ? Component.translatable(RENAME_DISABLED_TOOLTIP) : Component.translatable(SAVE_RENAME_TOOLTIP, newName);
    }

    public static Component getPromotePlayerTooltip(boolean isLeader, String playerName) {
        // The leader flag picks a text with no argument; otherwise the target's name fills the
        // promote message.
        return isLeader ? Component.translatable(CANNOT_PROMOTE_SELF_TOOLTIP) : Component.translatable(PROMOTE_TOOLTIP, playerName);
    }

    public static Component getRemovePlayerTooltip(String playerName, boolean isLocalPlayer) {
        // On the local player's row the plain string yourself is passed as the argument in place
        // of a name.
        return Component.translatable(REMOVE_TOOLTIP, isLocalPlayer ? "yourself" : playerName);
    }

    public static Component getEditboxComponent() {
        return Component.translatable(RENAME_TOOLTIP);
    }

    public static Tooltip getEditboxTooltip() {
        // The box's message and its hover tooltip share the same rename translation key.
        return Tooltip.create(getEditboxComponent());
    }
}
