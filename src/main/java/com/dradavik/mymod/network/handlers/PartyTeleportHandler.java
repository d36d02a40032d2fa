/*
 * Handles party teleport packets in both directions, always deferring to the main thread with
 * enqueueWork. The client path hands the packet to ClientPartyData. The server path creates a
 * PartySystem over the sender's server and passes it the packet and the sending player. A thrown
 * exception in either path ends the connection through NetworkErrorHandler.
 */
package com.dradavik.mymod.network.handlers;

import com.dradavik.mymod.client.party.ClientPartyData;
import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.PartyTeleportPacket;
import com.dradavik.mymod.party.PartySystem;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PartyTeleportHandler {

    public static void handleClient(PartyTeleportPacket data, IPayloadContext context) {
        context.enqueueWork(() -> ClientPartyData.receiveTeleportPacket(data))
                .exceptionally(ex -> {
                    NetworkErrorHandler.SendErrorMessage(context, ex);
                    return null;
                });
    }

    public static void handleServer(PartyTeleportPacket data, IPayloadContext context) {
        context.enqueueWork(() -> {
            ServerPlayer serverPlayer = (ServerPlayer) context.player();
            // Each packet gets its own PartySystem; nothing here keeps one between packets.
            var partySystem = new PartySystem(serverPlayer.getServer());
            partySystem.receiveTeleportPacket(data, serverPlayer);
        }).exceptionally(ex -> {
            NetworkErrorHandler.SendErrorMessage(context, ex);
            return null;
        });
    }
}
