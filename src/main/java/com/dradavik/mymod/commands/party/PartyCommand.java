/*
 * Registers /party for player sources and turns each subcommand into a call on a newly built
 * PartySystem. Every handler resolves the calling player with getPlayerOrException. Targeted
 * subcommands resolve a single online player through EntityArgument.player() before the handler
 * runs. rename checks the name length first and fails with a PartyNameTooLongException-typed error
 * before any PartySystem exists. Each handler logs a debug line before and after its work and
 * returns 1. An exception anywhere in between skips the closing log line and goes back to
 * brigadier.
 */
package com.dradavik.mymod.commands.party;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.logging.LogUtils;
import com.dradavik.mymod.party.PartySystem;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.slf4j.Logger;

public class PartyCommand {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * The same key is used when declaring each argument and when reading it back with
     * EntityArgument.getPlayer; if the two differ, brigadier's lookup fails at run time.
     */
    private static final String PLAYER_ARG = "player";
    /**
     * Key for the greedy rename argument, read back with StringArgumentType.getString.
     */
    private static final String NAME_ARG = "name";
    /**
     * partyHelp sends these twelve keys in order; from the second key on, the suffix is a
     * two-digit string, so 02 through 12 keep their written form.
     */
    private static final String PARTY_HELP = "commands.party.help";
    private static final String PARTY_HELP_2 = "commands.party.help.02";
    private static final String PARTY_HELP_3 = "commands.party.help.03";
    private static final String PARTY_HELP_4 = "commands.party.help.04";
    private static final String PARTY_HELP_5 = "commands.party.help.05";
    private static final String PARTY_HELP_6 = "commands.party.help.06";
    private static final String PARTY_HELP_7 = "commands.party.help.07";
    private static final String PARTY_HELP_8 = "commands.party.help.08";
    private static final String PARTY_HELP_9 = "commands.party.help.09";
    private static final String PARTY_HELP_10 = "commands.party.help.10";
    private static final String PARTY_HELP_11 = "commands.party.help.11";
    private static final String PARTY_HELP_12 = "commands.party.help.12";

    /**
     * Translation key for the message carried by the too-long rename error.
     */
    private static final String PARTY_NAME_TOO_LONG = "commands.party.rename.too_long";

    /**
     * Each literal branch maps to exactly one handler below; the root isPlayer check means every
     * handler can expect a player source, though each still calls getPlayerOrException.
     */
    public static void register(CommandDispatcher<CommandSourceStack> commandDispatcher) {
        commandDispatcher.register(Commands.literal("party").requires(CommandSourceStack::isPlayer)
                .then(Commands.literal("help")
                        .executes((commandContext) -> {
                                    // getPlayerOrException throws a CommandSyntaxException for a
                                    // non-player source; the lambda lets it propagate to
                                    // brigadier.
                                    return partyHelp(commandContext.getSource().getPlayerOrException());
                                }))

                .then(Commands.literal("create")
                        .executes((commandContext) -> {
                            return createParty(commandContext.getSource());
                        }))

                .then(Commands.literal("leave")
                        .executes((commandContext) -> {
                            return leaveParty(commandContext.getSource());
                        }))

                .then(Commands.literal("join")
                        .then(Commands.argument(PLAYER_ARG, EntityArgument.player())
                                .executes((commandContext) -> {
                                    // The resolved player is passed as the leader argument of
                                    // joinParty, so "join <player>" names whose party to enter,
                                    // not who joins.
                                    return joinParty(commandContext.getSource(), EntityArgument.getPlayer(commandContext, PLAYER_ARG));
                                })))

                .then(Commands.literal("rename")
                        .then(Commands.argument(NAME_ARG, StringArgumentType.greedyString())
                                .executes((commandContext) -> {
                                    // greedyString takes everything after "rename ", spaces
                                    // included, so this argument must stay the last node of its
                                    // branch.
                                    return changePartyName(commandContext.getSource(), StringArgumentType.getString(commandContext, NAME_ARG));
                                })))

                .then(Commands.literal("invite")
                        .then(Commands.argument(PLAYER_ARG, EntityArgument.player())
                                .executes((commandContext) -> {
                                    return invitePlayer(commandContext.getSource(), EntityArgument.getPlayer(commandContext, PLAYER_ARG));
                                })))

                .then(Commands.literal("remove")
                        .then(Commands.argument(PLAYER_ARG, EntityArgument.player())
                                .executes((commandContext) -> {
                                    return removePlayer(commandContext.getSource(), EntityArgument.getPlayer(commandContext, PLAYER_ARG));
                                })))

                .then(Commands.literal("promote")
                        .then(Commands.argument(PLAYER_ARG, EntityArgument.player())
                                .executes((commandContext) -> {
                                    return promotePlayer(commandContext.getSource(), EntityArgument.getPlayer(commandContext, PLAYER_ARG));
                                })))

                .then(Commands.literal("teleport")
                        .then(Commands.argument(PLAYER_ARG, EntityArgument.player())
                                .executes((commandContext) -> {
                                    return teleportToMember(commandContext.getSource(), EntityArgument.getPlayer(commandContext, PLAYER_ARG));
                                })))

                .then(Commands.literal("disband")
                        .executes((commandContext) -> {
                            return disbandParty(commandContext.getSource());
                        }))



        );
    }

    /**
     * Builds a new PartySystem for every command, so party state that must last between commands
     * can't live in instance fields of this object; the server is what each instance receives.
     */
    private static PartySystem getPartySystem(CommandSourceStack source) {
        return new PartySystem(source.getServer() ,true);
    }

    /**
     * Public and takes a ServerPlayer directly, so it can be called without a command context; it
     * always returns 1.
     */
    public static int partyHelp(ServerPlayer source) {
        source.sendSystemMessage(Component.translatable(PARTY_HELP));
        source.sendSystemMessage(Component.translatable(PARTY_HELP_2));
        source.sendSystemMessage(Component.translatable(PARTY_HELP_3));
        source.sendSystemMessage(Component.translatable(PARTY_HELP_4));
        source.sendSystemMessage(Component.translatable(PARTY_HELP_5));
        source.sendSystemMessage(Component.translatable(PARTY_HELP_6));
        source.sendSystemMessage(Component.translatable(PARTY_HELP_7));
        source.sendSystemMessage(Component.translatable(PARTY_HELP_8));
        source.sendSystemMessage(Component.translatable(PARTY_HELP_9));
        source.sendSystemMessage(Component.translatable(PARTY_HELP_10));
        source.sendSystemMessage(Component.translatable(PARTY_HELP_11));
        source.sendSystemMessage(Component.translatable(PARTY_HELP_12));
        return 1;
    }

    /**
     * The PartySystem is built before the caller is resolved, so a non-player source throws only
     * after construction; "createParty complete" is logged only when both steps succeed.
     */
    public static int createParty(CommandSourceStack source) throws CommandSyntaxException {
        LOGGER.debug("createParty init");
        var partySys = getPartySystem(source);
        var player = source.getPlayerOrException();
        partySys.createParty(player);
        LOGGER.debug("createParty complete");
        return 1;
    }

    /**
     * Passes only the caller; any checks on who may disband are not made in this method.
     */
    public static int disbandParty(CommandSourceStack source) throws CommandSyntaxException {
        LOGGER.debug("disbandParty init");
        var partySys = getPartySystem(source);
        var player = source.getPlayerOrException();
        partySys.disbandParty(player);
        LOGGER.debug("disbandParty complete");
        return 1;
    }

    /**
     * Same pattern as disbandParty: resolve caller, delegate, log.
     */
    public static int leaveParty(CommandSourceStack source) throws CommandSyntaxException {
        LOGGER.debug("leaveParty init");
        var partySys = getPartySystem(source);
        var player = source.getPlayerOrException();
        partySys.leaveParty(player);
        LOGGER.debug("leaveParty complete");
        return 1;
    }

    /**
     * This method does not compare the target with the inviter; whatever
     * PartySystem.invitePlayerToParty does with a self-invite decides the outcome.
     */
    public static int invitePlayer(CommandSourceStack source, ServerPlayer targetPlayer) throws CommandSyntaxException {
        LOGGER.debug("invitePlayer init");
        var partySys = getPartySystem(source);
        var inviter = source.getPlayerOrException();
        partySys.invitePlayerToParty(inviter, targetPlayer);
        LOGGER.debug("invitePlayer complete");
        return 1;
    }

    /**
     * The remover is the caller and the removed member is the brigadier-resolved target; both are
     * passed unchanged.
     */
    public static int removePlayer(CommandSourceStack source, ServerPlayer targetPlayer) throws CommandSyntaxException {
        LOGGER.debug("removePlayer init");
        var partySys = getPartySystem(source);
        var remover = source.getPlayerOrException();
        partySys.removeMemberFromParty(remover, targetPlayer);
        LOGGER.debug("removePlayer complete");
        return 1;
    }

    /**
     * Hands the caller and the target to promotePlayerToLeader, caller first.
     */
    public static int promotePlayer(CommandSourceStack source, ServerPlayer targetPlayer) throws CommandSyntaxException {
        LOGGER.debug("promotePlayer init");
        var partySys = getPartySystem(source);
        var promotingPlayer = source.getPlayerOrException();
        partySys.promotePlayerToLeader(promotingPlayer, targetPlayer);
        LOGGER.debug("promotePlayer complete");
        return 1;
    }

    /**
     * Validates the name here, before any PartySystem is built. length() counts UTF-16 code units:
     * a 32-character name passes, while 33 characters throws. A character outside the Basic
     * Multilingual Plane counts as two.
     */
    public static int changePartyName(CommandSourceStack source, String name) throws CommandSyntaxException {
        LOGGER.debug("changePartyName init");

        // Check if the name is too long
        if(name.length() > 32) {
            // The two-argument CommandSyntaxException carries no input or cursor, so the sender
            // sees only the translated too-long message.
            throw new CommandSyntaxException(new PartyNameTooLongException(), Component.translatable(PARTY_NAME_TOO_LONG));
        }

        var partySys = getPartySystem(source);
        var renamingPlayer = source.getPlayerOrException();
        partySys.changePartyName(renamingPlayer, name);
        LOGGER.debug("changePartyName complete");
        return 1;
    }

    /**
     * The caller joins; the argument is the player whose party is joined, named leader here though
     * this method does not check that the player leads a party.
     */
    public static int joinParty(CommandSourceStack source, ServerPlayer leader) throws CommandSyntaxException {
        LOGGER.debug("joinParty init");
        var partySys = getPartySystem(source);
        var joiningPlayer = source.getPlayerOrException();
        partySys.joinParty(joiningPlayer, leader);
        LOGGER.debug("joinParty complete");
        return 1;
    }

    /**
     * The caller moves toward the resolved target player; any cooldown or membership rule is
     * applied inside PartySystem.teleportToMember.
     */
    public static int teleportToMember(CommandSourceStack source, ServerPlayer targetPlayer) throws CommandSyntaxException {
        LOGGER.debug("teleportToMember init");
        var partySys = getPartySystem(source);
        var teleportingPlayer = source.getPlayerOrException();
        partySys.teleportToMember(teleportingPlayer, targetPlayer);
        LOGGER.debug("teleportToMember complete");
        return 1;
    }



}
