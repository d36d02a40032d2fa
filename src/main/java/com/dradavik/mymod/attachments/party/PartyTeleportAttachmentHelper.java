/*
 * Keeps a per-player party teleport cooldown, counted in ticks, in a player data attachment and
 * reports it to that player's client with a packet. Reset sets it to the configured length and
 * sends it. Each Tick call lowers a positive value by one and sends a packet only on reaching
 * zero.
 */
package com.dradavik.mymod.attachments.party;

import com.dradavik.mymod.attachments.ModAttachments;
import com.dradavik.mymod.config.ConfigHelper;
import com.dradavik.mymod.network.packets.PartyTeleportPacket;

import net.minecraft.server.level.ServerPlayer;

public class PartyTeleportAttachmentHelper {
    public static void Tick(ServerPlayer player) {
        int partyTeleport = PartyTeleportAttachmentHelper.GetPartyTeleportCooldown(player);
        if (partyTeleport > 0) {
            int newValue = PartyTeleportAttachmentHelper.SetPartyTeleportCooldown(player, partyTeleport - 1);
            // Only the step that lands on zero is sent, and once at zero the check above skips
            // further ticks, so no packets repeat.
            if (newValue == 0) {
                player.connection.send(new PartyTeleportPacket(newValue, player.getUUID()));
            }
        }
    }

    public static int GetPartyTeleportCooldown(ServerPlayer player) {
        return player.getData(ModAttachments.PARTY_TELEPORT);
    }

    public static int SetPartyTeleportCooldown(ServerPlayer player, int value) {
        player.setData(ModAttachments.PARTY_TELEPORT, value);
        return value;
    }

    public static void ResetPartyTeleportCooldown(ServerPlayer player) {
        // The config is read twice, once to store and once to send, so both carry the configured
        // value.
        player.setData(ModAttachments.PARTY_TELEPORT, ConfigHelper.GetPartyCooldownInTicks());
        player.connection.send(new PartyTeleportPacket(ConfigHelper.GetPartyCooldownInTicks(), player.getUUID()));
    }
}
