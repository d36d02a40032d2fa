package com.dradavik.mymod.network.server;

import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.NumericPacket;
import com.dradavik.mymod.network.server.numeric.DashServerHandler;
import com.dradavik.mymod.network.server.numeric.HearthServerHandler;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Single shared instance that routes each NumericPacket by its key to the dash or hearth handler.
 */
public class NumericServerHandler {

    private static final NumericServerHandler INSTANCE = new NumericServerHandler();

    public static NumericServerHandler getInstance() {
        return INSTANCE;
    }

    public void handleData(final NumericPacket data, final IPayloadContext context) {
        // Handling is queued through the context's enqueueWork rather than done inline, so the
        // handlers can change player and world state.
        context.enqueueWork(() -> {
            // Packets without a ServerPlayer sender are dropped without a reply.
            if(context.player() instanceof ServerPlayer player) {

                switch(data.key()) {

                    case DASH: DashServerHandler.processDash(player); break;

                    case HEARTH: HearthServerHandler.processHearth(player); break;

                    default: break;

                }

            } // end (if player is present)
        }).exceptionally(e -> {
            // Handle exception
            NetworkErrorHandler.SendErrorMessage(context, e);
            // Returning null marks the failure as handled once the sender has been told.
            return null;
        });
    }
}
