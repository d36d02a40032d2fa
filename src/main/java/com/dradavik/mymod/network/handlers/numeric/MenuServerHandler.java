package com.dradavik.mymod.network.handlers.numeric;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Server-side handling of integer menu keys received in packets; replies reach the player as chat
 * messages.
 */
public class MenuServerHandler {
    // Packet integer associations
    private static final int QUEST_LOG_MENU = 1;

    // Messages
    private static final String NOT_READY = "networking.dradavik.menus.not_ready";

    /**
     * Handles a menu request from the given player. No menu is opened yet;
     * the player is told that menus are not ready.
     *
     * @param player - Player requesting the menu.
     * @param menuKey - Key for the menu
     */
    public static void openMenu(ServerPlayer player, int menuKey) {
        // Translatable, so each client shows the text in its own language.
        player.sendSystemMessage(Component.translatable(NOT_READY));
    }
}
