/*
 * Handles a PartyInvitePacket on the server: the work is queued through the context. When the
 * sender is a ServerPlayer, the packet and player go to receiveInvitePacket on a PartySystem built
 * from that player's server. Exceptions from the queued work are reported through
 * NetworkErrorHandler.
 */
package com.dradavik.mymod.network.server;

import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.PartyInvitePacket;
import com.dradavik.mymod.party.PartySystem;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PartyInviteServerHandler {

    private static final PartyInviteServerHandler INSTANCE = new PartyInviteServerHandler();

    public static PartyInviteServerHandler getInstance() {
        return INSTANCE;
    }

    public void handleData(final PartyInvitePacket data, final IPayloadContext context) {
        context.enqueueWork(() -> {
            // A sender that is not a ServerPlayer is ignored with no reply.
            if(context.player() instanceof ServerPlayer player) {
                PartySystem partySystem = new PartySystem(player.getServer());
                partySystem.receiveInvitePacket(data, player);
            } // end if (player is present)

        }).exceptionally(e -> {
            // Handle exception
            NetworkErrorHandler.SendErrorMessage(context, e);
            return null;
        });
    }
}
