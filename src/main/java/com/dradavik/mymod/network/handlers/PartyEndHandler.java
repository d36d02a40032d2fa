/*
 * Handles the party-end packet in both directions and defers each case to the main thread with
 * enqueueWork. On the client it passes the packet to ClientPartyData. On the server it builds a
 * PartySystem for the sender's server and lets it act for that player. A failure on either side
 * disconnects through NetworkErrorHandler.
 */
package com.dradavik.mymod.network.handlers;

import com.dradavik.mymod.client.party.ClientPartyData;
import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.PartyEndPacket;
import com.dradavik.mymod.party.PartySystem;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PartyEndHandler {

    public static void handleClient(PartyEndPacket data, IPayloadContext context) {
        context.enqueueWork(() -> ClientPartyData.receiveEndPacket(data))
                .exceptionally(ex -> {
                    NetworkErrorHandler.SendErrorMessage(context, ex);
                    return null;
                });
    }

    public static void handleServer(PartyEndPacket data, IPayloadContext context) {
        context.enqueueWork(() -> {
            ServerPlayer serverPlayer = (ServerPlayer) context.player();
            // A new PartySystem wraps the sender's server for every packet, and this handler keeps
            // none between packets.
            var partySystem = new PartySystem(serverPlayer.getServer());
            partySystem.receiveEndPacket(data, serverPlayer);
        }).exceptionally(ex -> {
            NetworkErrorHandler.SendErrorMessage(context, ex);
            return null;
        });
    }
}
