/*
 * Handles party invites on both sides and runs the work on the main thread with enqueueWork.
 * Arrivals on the client go to ClientPartyData. Arrivals on the server go to a PartySystem built
 * for the sender's server, along with the sending player. An exception on either path disconnects
 * through NetworkErrorHandler.
 */
package com.dradavik.mymod.network.handlers;

import com.dradavik.mymod.client.party.ClientPartyData;
import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.PartyInvitePacket;
import com.dradavik.mymod.party.PartySystem;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PartyInviteHandler {

    public static void handleClient(PartyInvitePacket data, IPayloadContext context) {
        context.enqueueWork(() -> ClientPartyData.receiveInvitePacket(data))
                .exceptionally(ex -> {
                    NetworkErrorHandler.SendErrorMessage(context, ex);
                    return null;
                });
    }

    public static void handleServer(PartyInvitePacket data, IPayloadContext context) {
        context.enqueueWork(() -> {
            // The cast relies on ModNetworking routing only server-side arrivals to handleServer.
            ServerPlayer serverPlayer = (ServerPlayer) context.player();
            var partySystem = new PartySystem(serverPlayer.getServer());
            partySystem.receiveInvitePacket(data, serverPlayer);
        }).exceptionally(ex -> {
            NetworkErrorHandler.SendErrorMessage(context, ex);
            return null;
        });
    }
}
