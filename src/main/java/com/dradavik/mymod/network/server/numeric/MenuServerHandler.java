package com.dradavik.mymod.network.server.numeric;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Answers menu requests routed from NumericPacket.
 */
public class MenuServerHandler {

    // --- FINALS ---
    private static final String NOT_READY = "networking.dradavik.menus.not_ready";

    // --- MENU KEYS ---
    private static final int QUEST_LOG_MENU = 1;

    /**
     * Nothing routes here now: NumericPacketKey has no menu key.
     */
    public static void openMenu(ServerPlayer player, int menuKey) {
        player.sendSystemMessage(Component.translatable(NOT_READY));
    }
}
