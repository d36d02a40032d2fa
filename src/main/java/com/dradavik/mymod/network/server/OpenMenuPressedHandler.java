/*
 * Opens a menu for a player when an OpenMenuPacket arrives. handleData queues the work on the main
 * thread, and processInput maps the packet's menu number to a menu or to a not-ready message.
 */
package com.dradavik.mymod.network.server;

import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.OpenMenuPacket;
import com.dradavik.mymod.screen.party.PartyMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class OpenMenuPressedHandler {
    private static final OpenMenuPressedHandler INSTANCE = new OpenMenuPressedHandler();

    public static OpenMenuPressedHandler getInstance() {
        return INSTANCE;
    }

    private static final String NOT_READY = "networking.dradavik.menus.not_ready";
    private static final int QUEST_LOG_MENU = 1; //Unused
    private static final int PARTY_MENU = 2;

    private void processInput(int menuType, ServerPlayer player) {
        // Only PARTY_MENU opens anything; 1 and every other number fall to default and get the
        // not-ready message.
        switch(menuType) {
            case PARTY_MENU:
                // SimpleMenuProvider builds the PartyMenu with the container id that the server
                // assigns, and the title is a translation key.
                player.openMenu(new SimpleMenuProvider(
                    (id, inventory, serverPlayer) -> new PartyMenu(id, inventory), Component.translatable("party.menu.title")));

                break;


            default:
                player.sendSystemMessage(Component.translatable(NOT_READY));
        }
    }

    public void handleData(final OpenMenuPacket data, final IPayloadContext context) {
        context.enqueueWork(() -> {
                final Player entity = context.player();
                if (entity instanceof ServerPlayer sp) {
                    // The menu number is read from the packet captured by the queued lambda.
                    this.processInput(data.menuNumber(),sp);
                }
            })
            .exceptionally(e -> {
                // Handle exception
                NetworkErrorHandler.SendErrorMessage(context, e);
                return null;
            });
    }
}
