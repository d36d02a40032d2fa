/*
 * Handles a PartyUpdatePacket on the server: the work is queued through the context. It hands the
 * packet and the sending ServerPlayer to receiveUpdatePacket on a PartySystem built from that
 * player's server. Any exception from the queued work is reported through NetworkErrorHandler.
 */
package com.dradavik.mymod.network.server;

import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.PartyUpdatePacket;
import com.dradavik.mymod.party.PartySystem;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PartyUpdateServerHandler {

    private static final PartyUpdateServerHandler INSTANCE = new PartyUpdateServerHandler();

    public static PartyUpdateServerHandler getInstance() {
        return INSTANCE;
    }

    public void handleData(final PartyUpdatePacket data, final IPayloadContext context) {
        context.enqueueWork(() -> {
            if(context.player() instanceof ServerPlayer player) {
                // The PartySystem is used for this one call and not kept.
                new PartySystem(player.getServer()).receiveUpdatePacket(data, player);
            } // end if (player is present)

        }).exceptionally(e -> {
            // Handle exception
            NetworkErrorHandler.SendErrorMessage(context, e);
            return null;
        });
    }
}
