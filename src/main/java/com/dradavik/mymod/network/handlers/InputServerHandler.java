/*
 * Turns a client key-press packet into server actions on the main thread: DASH from the sending
 * player goes to DashServerHandler and HEARTH to HearthServerHandler. An exception in that work
 * disconnects the client through NetworkErrorHandler.
 */
package com.dradavik.mymod.network.handlers;

import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.handlers.numeric.DashServerHandler;
import com.dradavik.mymod.network.handlers.numeric.HearthServerHandler;
import com.dradavik.mymod.network.packets.ClientInputPacket;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class InputServerHandler implements IPayloadHandler<ClientInputPacket> {

    @Override
    public void handle(final ClientInputPacket data, final IPayloadContext context) {
        context.enqueueWork(() -> {
            // The cast holds because this payload is registered play-to-server, so the context's
            // player is the server-side player.
            ServerPlayer serverPlayer = (ServerPlayer) context.player();
            // A key with no matching case falls through and does nothing.
            switch (data.key()) {
                case DASH -> DashServerHandler.processDash(serverPlayer);
                case HEARTH -> HearthServerHandler.receiveHearthInput(serverPlayer);
            }
        }).exceptionally(ex -> {
            NetworkErrorHandler.SendErrorMessage(context, ex);
            return null;
        });
    }
}
