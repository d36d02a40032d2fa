/*
 * Registers a player-only "/dradavik help" command that sends the caller six translatable help
 * lines, one chat message each, in a fixed order.
 */
package com.dradavik.mymod.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class HelpCommand {

    /**
     * These are translation keys, not display text; the order of the sends in Help sets the order
     * the lines appear in chat.
     */
    private static final String HELP = "commands.dradavik.help";
    private static final String DASH_HELP = "commands.dradavik.help.dash";
    private static final String HEARTH_HELP = "commands.dradavik.help.hearth";
    private static final String HEARTH_HELP_2 = "commands.dradavik.help.hearth.2";
    private static final String PARTY_HELP = "commands.dradavik.help.party";
    private static final String PARTY_HELP_2 = "commands.dradavik.help.party.2";

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher)
    {
        // The requires check on the root literal hides the whole dradavik tree from non-player
        // sources, so getPlayerOrException should not throw here.
        dispatcher.register(
                Commands.literal("dradavik").requires(CommandSourceStack::isPlayer)
                        .then(Commands.literal("help").executes((context) -> Help(context.getSource().getPlayerOrException())))
        );
    }

    private static int Help(ServerPlayer player){
        player.sendSystemMessage(Component.translatable(HELP));
        player.sendSystemMessage(Component.translatable(DASH_HELP));
        player.sendSystemMessage(Component.translatable(HEARTH_HELP));
        player.sendSystemMessage(Component.translatable(HEARTH_HELP_2));
        player.sendSystemMessage(Component.translatable(PARTY_HELP));
        player.sendSystemMessage(Component.translatable(PARTY_HELP_2));

        // Returning 1 tells Brigadier the command succeeded once.
        return 1;
    }
}
