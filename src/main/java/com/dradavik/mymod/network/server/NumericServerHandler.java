package com.dradavik.mymod.network.server;

import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.NumericPacket;
import com.dradavik.mymod.network.server.numeric.DashServerHandler;
import com.dradavik.mymod.network.server.numeric.HearthServerHandler;
import com.dradavik.mymod.network.server.numeric.MenuServerHandler;

import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;

/**
 * Single shared instance that routes each NumericPacket by its key to the dash, hearth or menu
 * handler.
 */
public class NumericServerHandler {

    private static final NumericServerHandler INSTANCE = new NumericServerHandler();

    public static NumericServerHandler getInstance() {
        return INSTANCE;
    }

    public void handleData(final NumericPacket data, final PlayPayloadContext context) {
        // Handling is queued through the context's work handler rather than done inline, so the
        // handlers can change player and world state.
        context.workHandler().submitAsync(() -> {
            Optional<Player> opt = context.player();
            // Packets without a ServerPlayer sender are dropped without a reply.
            if(opt.isPresent() && opt.get() instanceof ServerPlayer player) {

                switch(data.key()) {

                    case DASH: DashServerHandler.processDash(player); break;

                    case HEARTH: HearthServerHandler.processHearth(player); break;

                    // Only MENU uses data.value(); the other keys ignore it.
                    case MENU: MenuServerHandler.openMenu(player, data.value()); break;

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
