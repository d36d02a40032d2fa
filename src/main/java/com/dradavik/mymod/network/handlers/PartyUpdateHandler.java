/*
 * Applies party update packets on whichever side receives them, on the main thread through
 * enqueueWork. The client forwards the packet to ClientPartyData. The server builds a PartySystem
 * for the sender's server and hands it the packet and the sending player. If the work throws,
 * NetworkErrorHandler disconnects the peer.
 */
package com.dradavik.mymod.network.handlers;

import com.dradavik.mymod.client.party.ClientPartyData;
import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.PartyUpdatePacket;
import com.dradavik.mymod.party.PartySystem;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PartyUpdateHandler {
    public static void handleClient(PartyUpdatePacket data , IPayloadContext context) {
        context.enqueueWork(() -> ClientPartyData.receiveUpdatePacket(data))
                .exceptionally(ex -> {
                    NetworkErrorHandler.SendErrorMessage(context, ex);
                    return null;
                });
    }

    public static void handleServer(PartyUpdatePacket data , IPayloadContext context) {
        context.enqueueWork(() -> {
            // The cast is valid only because handleServer is reached solely for packets received
            // on the server.
            ServerPlayer serverPlayer = (ServerPlayer) context.player();
            var partySystem  = new PartySystem(serverPlayer.getServer());
            partySystem.receiveUpdatePacket(data, serverPlayer);
        }).exceptionally(ex -> {
            NetworkErrorHandler.SendErrorMessage(context, ex);
            return null;
        });
    }
}
