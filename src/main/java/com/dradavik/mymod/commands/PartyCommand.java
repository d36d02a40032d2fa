/*
 * Registers the /party command tree and turns each subcommand into one call on PartySystem. Only
 * player sources may run it. Each handler builds a new PartySystem for the source's server,
 * resolves the executing player, passes it along with any player or name argument, and logs before
 * and after. No state is kept in this class between commands, and every handler returns 0 whatever
 * PartySystem did.
 */
package com.dradavik.mymod.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.logging.LogUtils;
import com.dradavik.mymod.party.PartySystem;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerPlayer;

import org.slf4j.Logger;

public class PartyCommand {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final String PLAYER_ARG = "player";
    private static final String NAME_ARG = "name";

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The requires filter hides the whole tree from sources that are not players, such as the
        // server console or command blocks.
        LiteralArgumentBuilder<CommandSourceStack> builder = Commands.literal("party")
                .requires(CommandSourceStack::isPlayer);

        builder.then(Commands.literal("create")
                .executes(context -> createParty(context.getSource())));

        builder.then(Commands.literal("leave")
                .executes(context -> leaveParty(context.getSource())));

        // join, invite, remove and promote each take one player argument; EntityArgument.player()
        // must resolve to exactly one online player or the command fails before the handler runs.
        builder.then(Commands.literal("join")
                .then(Commands.argument(PLAYER_ARG, EntityArgument.player())
                        .executes(context -> joinParty(context.getSource(), EntityArgument.getPlayer(context, PLAYER_ARG)))));

        builder.then(Commands.literal("rename")
                .then(Commands.argument(NAME_ARG, StringArgumentType.greedyString())
                        .executes(context -> changePartyName(context.getSource(), StringArgumentType.getString(context, NAME_ARG)))));

        builder.then(Commands.literal("invite")
                .then(Commands.argument(PLAYER_ARG, EntityArgument.player())
                        .executes(context -> invitePlayer(context.getSource(), EntityArgument.getPlayer(context, PLAYER_ARG)))));

        builder.then(Commands.literal("remove")
                .then(Commands.argument(PLAYER_ARG, EntityArgument.player())
                        .executes(context -> removePlayer(context.getSource(), EntityArgument.getPlayer(context, PLAYER_ARG)))));

        builder.then(Commands.literal("promote")
                .then(Commands.argument(PLAYER_ARG, EntityArgument.player())
                        .executes(context -> promotePlayer(context.getSource(), EntityArgument.getPlayer(context, PLAYER_ARG)))));

        builder.then(Commands.literal("disband")
                .executes(context -> disbandParty(context.getSource())));

        // Only this call makes the tree live; literals added to builder after it would not be
        // registered.
        dispatcher.register(builder);
    }

    /**
     * A new PartySystem is made for every command, bound to the executing source's server; every
     * handler here passes true as the second argument.
     */
    private static PartySystem getPartySystem(CommandSourceStack source) {
        return new PartySystem(source.getServer(), true);
    }

    public static int createParty(CommandSourceStack source) throws CommandSyntaxException {
        LOGGER.debug("createParty init");
        PartySystem partySystem = getPartySystem(source);
        // getPlayerOrException throws CommandSyntaxException if the source is not a player, and
        // Brigadier reports that exception to the source as a command error.
        ServerPlayer creator = source.getPlayerOrException();
        partySystem.createParty(creator);
        LOGGER.debug("createParty complete");
        // Returns 0 even when the party was created; Brigadier passes this number back as the
        // command's result.
        return 0;
    }
    public static int disbandParty(CommandSourceStack source) throws CommandSyntaxException {
        LOGGER.debug("disbandParty init");
        PartySystem partySystem = getPartySystem(source);
        ServerPlayer initiator = source.getPlayerOrException();
        partySystem.disbandParty(initiator);
        LOGGER.debug("disbandParty complete");
        return 0;
    }

    public static int leaveParty(CommandSourceStack source) throws CommandSyntaxException {
        LOGGER.debug("leaveParty init");
        PartySystem partySystem = getPartySystem(source);
        ServerPlayer player = source.getPlayerOrException();
        partySystem.leaveParty(player);
        LOGGER.debug("leaveParty complete");
        return 0;
    }

    /**
     * The executing player is passed first and the target second; removePlayer, promotePlayer and
     * joinParty keep the same order.
     */
    public static int invitePlayer(CommandSourceStack source, ServerPlayer target) throws CommandSyntaxException {
        LOGGER.debug("invitePlayer init");
        PartySystem partySystem = getPartySystem(source);
        ServerPlayer initiator = source.getPlayerOrException();
        partySystem.invitePlayerToParty(initiator, target);
        LOGGER.debug("invitePlayer complete");
        return 0;
    }

    public static int removePlayer(CommandSourceStack source, ServerPlayer target) throws CommandSyntaxException {
        LOGGER.debug("removePlayer init");
        PartySystem partySystem = getPartySystem(source);
        ServerPlayer initiator = source.getPlayerOrException();
        partySystem.removeMemberFromParty(initiator, target);
        LOGGER.debug("removePlayer complete");
        return 0;
    }

    public static int promotePlayer(CommandSourceStack source, ServerPlayer target) throws CommandSyntaxException {
        LOGGER.debug("promotePlayer init");
        PartySystem partySystem = getPartySystem(source);
        ServerPlayer initiator = source.getPlayerOrException();
        partySystem.promotePlayerToLeader(initiator, target);
        LOGGER.debug("promotePlayer complete");
        return 0;
    }

    /**
     * newName reaches PartySystem unchanged; no length or content check happens here.
     */
    public static int changePartyName(CommandSourceStack source, String newName) throws CommandSyntaxException {
        LOGGER.debug("changePartyName init");
        PartySystem partySystem = getPartySystem(source);
        ServerPlayer initiator = source.getPlayerOrException();
        partySystem.changePartyName(initiator, newName);
        LOGGER.debug("changePartyName complete");
        return 0;
    }

    /**
     * target is the player named in /party join <player>, not the one running the command.
     */
    public static int joinParty(CommandSourceStack source, ServerPlayer target) throws CommandSyntaxException {
        LOGGER.debug("joinParty init");
        PartySystem partySystem = getPartySystem(source);
        ServerPlayer initiator = source.getPlayerOrException();
        partySystem.joinParty(initiator, target);
        LOGGER.debug("joinParty complete");
        return 0;
    }
}
