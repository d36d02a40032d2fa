/*
 * Adds a `/hearth` command with help, get, set and clear subcommands for players with gamemaster
 * permission. Each subcommand reads or writes the player's cooldown through
 * `HearthAttachmentHandler`. Set and clear also send the new tick value to the client in a
 * `NumericPacket`, so the HUD shows the change without waiting for the server tick. Each handler
 * replies with a translatable message and returns 1 as its success count.
 */
package com.dradavik.mymod.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.dradavik.mymod.attachments.hearth.HearthAttachmentHandler;
import com.dradavik.mymod.network.packets.NumericPacket;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class HearthCommand {

    /**
     * Translation keys; the text is looked up from language files, and numeric arguments are
     * passed in where they are used.
     */
    private static final String HEARTH_CLEARED = "commands.hearth.clear";
    private static final String HEARTH_HELP = "commands.hearth.help";
    private static final String HEARTH_HELP_2 = "commands.hearth.help.2";
    private static final String HEARTH_HELP_3 = "commands.hearth.help.3";
    private static final String HEARTH_HELP_4 = "commands.hearth.help.4";
    private static final String HEARTH_SET = "commands.hearth.set";
    private static final String HEARTH_GET = "commands.hearth.get";


    /**
     * One name both declares the set argument and reads it back, so the two must stay the same.
     */
    private static final String MINUTES_ARGUMENT = "minutes";

    /**
     * Register `/hearth`
     *
     * @param commandDispatcher dispatcher
     */
    public static void register(CommandDispatcher<CommandSourceStack> commandDispatcher) {
        // The command needs permission and a player source, so `getPlayerOrException` in the
        // handlers expects a player. Set takes 0 to 30 minutes, at most 30 * 1200 = 36000 ticks.
        LiteralArgumentBuilder<CommandSourceStack> literalArgumentBuilder
                = Commands.literal("hearth").requires(commandSourceStack -> commandSourceStack.hasPermission(Commands.LEVEL_GAMEMASTERS) && commandSourceStack.isPlayer());

        // Help
        literalArgumentBuilder
                .then(Commands.literal("help").executes(context -> HearthCommand.HearthHelp(context.getSource().getPlayerOrException())))
        // Get
         .then(Commands.literal("get").executes(context -> HearthCommand.GetHearth(context.getSource().getPlayerOrException())))
         // set
         .then(Commands
                 .literal("set")
                 .then(Commands.argument(HearthCommand.MINUTES_ARGUMENT, IntegerArgumentType.integer(0, 30))
                 .executes(context -> HearthCommand.SetHearth(
                         context.getSource().getPlayerOrException(),
                         IntegerArgumentType.getInteger(context, HearthCommand.MINUTES_ARGUMENT)))))
         // clear
         .then(Commands.literal("clear").executes(context -> HearthCommand.ClearHearth(context.getSource().getPlayerOrException())));

        // Register
        commandDispatcher.register(literalArgumentBuilder);
    }

    /**
     * Displays usage information
     */
    private static int HearthHelp(ServerPlayer player) {
        player.sendSystemMessage(Component.translatable(HearthCommand.HEARTH_HELP));
        player.sendSystemMessage(Component.translatable(HearthCommand.HEARTH_HELP_2));
        player.sendSystemMessage(Component.translatable(HearthCommand.HEARTH_HELP_3));
        player.sendSystemMessage(Component.translatable(HearthCommand.HEARTH_HELP_4));
        return 1;
    }

    /**
     * Gets the hearth cool down from player
     *
     * @param player player to get cooldown from
     * @return 1
     */
    private static int GetHearth(ServerPlayer player){
        // The reported value is in ticks, not minutes; after `set 5` it shows 6000.
        player.sendSystemMessage(Component.translatable(HearthCommand.HEARTH_GET, HearthAttachmentHandler.GetHearthCooldown(player)));
        return 1;
    }

    /**
     * Sets hearth cooldown in minutes
     *
     * @param player player to get cooldown from
     * @param minutes minutes to set
     * @return 1
     */
    private static int SetHearth(ServerPlayer player, int minutes){
        // Converts minutes to ticks: 5 becomes 5 * 20 * 60 = 6000. The handler already sends this
        // tick value to the client.
        int cooldown =  HearthAttachmentHandler.SetHearthCooldownMinutes(player, minutes);
        player.connection.send(NumericPacket.HearthPacket(cooldown));
        // Echoes the minutes as typed, not the tick count.
        player.sendSystemMessage(Component.translatable(HearthCommand.HEARTH_SET, minutes));
        return 1;
    }


    /**
     * Clears hearth data
     *
     * @param player player to clear
     */
    private static int ClearHearth(ServerPlayer player) {
        HearthAttachmentHandler.ClearHearth(player);
        // Reads back after clearing, so the packet carries 0. `Tick` only sends once it counts
        // down to 0 itself, so without this the client would not learn that the cooldown was
        // cleared.
        player.connection.send(NumericPacket.HearthPacket(HearthAttachmentHandler.GetHearthCooldown(player)));
        player.sendSystemMessage(Component.translatable(HearthCommand.HEARTH_CLEARED));
        return 1;
    }

}
