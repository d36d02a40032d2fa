/*
 * Handles a PartyEndPacket on the server by queueing the work through the context. If the sender
 * is a ServerPlayer, a PartySystem built from that player's server receives the packet and the
 * player. An exception in the queued work is reported through NetworkErrorHandler.
 */
package com.dradavik.mymod.network.server;

import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.PartyEndPacket;
import com.dradavik.mymod.party.PartySystem;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PartyEndServerHandler {

    private static final PartyEndServerHandler INSTANCE = new PartyEndServerHandler();

    public static PartyEndServerHandler getInstance() {
        return INSTANCE;
    }

    public void handleData(final PartyEndPacket data, final IPayloadContext context) {
        context.enqueueWork(() -> {
            if(context.player() instanceof ServerPlayer player) {
                // A new PartySystem is made for each packet, and none is kept between calls.
                PartySystem partySystem = new PartySystem(player.getServer());
                partySystem.receiveEndPacket(data, player);
            } // end if (player is present)

        }).exceptionally(e -> {
            // Handle exception
            NetworkErrorHandler.SendErrorMessage(context, e);
            return null;
        });
    }
}
