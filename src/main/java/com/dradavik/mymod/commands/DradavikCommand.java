/*
 * Builds the /dradavik command tree, which only player sources can use. "help" sends translated
 * help lines to the caller. The "config" branch also needs gamemaster permission and has one
 * integer setter per option. Each setter's argument type comes from the matching ModIntConfigDef
 * entry, so brigadier parses the number before any setter runs. Each setter then writes the
 * matching Config entry, saves it and reports the change.
 */
package com.dradavik.mymod.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.dradavik.mymod.config.Config;
import com.dradavik.mymod.config.ModIntConfigDef;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Registers the /dradavik command tree: a help listing for players, and operator-only setters that
 * write mod config values and save them immediately.
 */
public class DradavikCommand {

    /**
     * Help sends these translation keys in declaration order, so chat shows them in that sequence;
     * a key missing from the language file appears as the raw key text.
     */
    private static final String HELP = "commands.dradavik.help";
    private static final String CONFIG_HELP = "commands.dradavik.help.config";
    private static final String DASH_HELP = "commands.dradavik.help.dash";
    private static final String HEARTH_HELP = "commands.dradavik.help.hearth";
    private static final String PARTY_HELP = "commands.dradavik.help.party";
    private static final String PARTY_HELP_2 = "commands.dradavik.help.party.2";

    /**
     * The isPlayer check sits on the root, so console and command-block sources see no branch at
     * all, not even config with full permission. The permission check is nested under config, so
     * ordinary players can still run help. Each literal below is the word operators type, and each
     * setter repeats that same word in its confirmation message.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("dradavik")
            .requires(CommandSourceStack::isPlayer)

        .then(Commands.literal("help").executes(context -> Help(context.getSource().getPlayerOrException())))

        // config commands
            .then(Commands.literal("config")
                .requires(source -> source.hasPermission(Commands.LEVEL_GAMEMASTERS))

                // Dash command
            .then(Commands.literal("dashCharges")
                .then(Commands.argument("value", ModIntConfigDef.DASH_CHARGES.toArgumentType())
                    .executes(context -> SetDashCharges(context, IntegerArgumentType.getInteger(context, "value")))
                    )
                )

            .then(Commands.literal("dashCooldown")
                .then(Commands.argument("value", ModIntConfigDef.DASH_COOLDOWN.toArgumentType())
                    .executes(context -> SetDashCooldown(context, IntegerArgumentType.getInteger(context, "value")))
                    )
                )

            .then(Commands.literal("dashLightArmorPenalty")
                .then(Commands.argument("value", ModIntConfigDef.DASH_LIGHT_ARMOR_PENALTY.toArgumentType())
                        .executes(context -> SetDashLightArmorPenalty(context, IntegerArgumentType.getInteger(context, "value")))
                        )
                )

            .then(Commands.literal("dashHeavyArmorPenalty")
                .then(Commands.argument("value", ModIntConfigDef.DASH_HEAVY_ARMOR_PENALTY.toArgumentType())
                            .executes(context -> SetDashHeavyArmorPenalty(context, IntegerArgumentType.getInteger(context, "value")))
                        )
                )

            .then(Commands.literal("deathPenalty")
                .then(Commands.argument("value", ModIntConfigDef.DEATH_PENALTY.toArgumentType())
                    .executes(context -> SetDeathPenalty(context, IntegerArgumentType.getInteger(context, "value")))
                )
            )

            .then(Commands.literal("hearthCooldown")
                .then(Commands.argument("value", ModIntConfigDef.HEARTH_COOLDOWN.toArgumentType())
                    .executes(context -> SetHearthCooldown(context, IntegerArgumentType.getInteger(context, "value")))
                )
            )

            .then(Commands.literal("partyTeleportCooldown")
                .then(Commands.argument("value", ModIntConfigDef.PARTY_COOLDOWN.toArgumentType())
                    .executes(context -> SetPartyCooldown(context, IntegerArgumentType.getInteger(context, "value")))
                )
            )

            .then(Commands.literal("hearthDelay")
                .then(Commands.argument("value", ModIntConfigDef.HEARTH_DELAY.toArgumentType())
                    .executes(context -> SetHearthDelay(context, IntegerArgumentType.getInteger(context, "value")))
                )
            )
        ));
    }



    /**
     * Receives the player that the help branch already resolved with getPlayerOrException; the
     * constant return of 1 tells brigadier the command succeeded once.
     */
    private static int Help(ServerPlayer source) {
        // This command allows the player to receive a list of other commands related to Dradavik
        source.sendSystemMessage(Component.translatable(HELP));
        source.sendSystemMessage(Component.translatable(CONFIG_HELP));
        source.sendSystemMessage(Component.translatable(DASH_HELP));
        source.sendSystemMessage(Component.translatable(HEARTH_HELP));
        source.sendSystemMessage(Component.translatable(PARTY_HELP));
        source.sendSystemMessage(Component.translatable(PARTY_HELP_2));
        return 1;
    }

    /**
     * Sets the in-memory value first, then save persists it so the change is not held only in
     * memory. The message arguments are the option name and new value for the
     * commands.dradavik.config.set key; passing true also relays it to other operators and the
     * server log.
     */
    private static int SetDashCharges(CommandContext<CommandSourceStack> context, int value) {
        // The value has already passed the argument type from ModIntConfigDef.DASH_CHARGES, so no
        // range check is repeated here.
        Config.DASH_CHARGES.set(value);
        Config.DASH_CHARGES.save();
        context.getSource().sendSuccess(() -> Component.translatable("commands.dradavik.config.set", "dashCharges", value), true);
        return 1;
    }

    /**
     * Follows the same set, save, report order as SetDashCharges, for the dashCooldown option.
     */
    private static int SetDashCooldown(CommandContext<CommandSourceStack> context, int value) {
        Config.DASH_COOLDOWN.set(value);
        Config.DASH_COOLDOWN.save();
        context.getSource().sendSuccess(() -> Component.translatable("commands.dradavik.config.set", "dashCooldown", value), true);
        return 1;
    }

    /**
     * Set, save, report for the light-armor dash penalty; the message name matches the
     * dashLightArmorPenalty literal.
     */
    private static int SetDashLightArmorPenalty(CommandContext<CommandSourceStack> context, int value) {
        Config.DASH_LIGHT_ARMOR_PENALTY.set(value);
        Config.DASH_LIGHT_ARMOR_PENALTY.save();
        context.getSource().sendSuccess(() -> Component.translatable("commands.dradavik.config.set", "dashLightArmorPenalty", value), true);
        return 1;
    }

    /**
     * Set, save, report for the heavy-armor dash penalty, reported as dashHeavyArmorPenalty.
     */
    private static int SetDashHeavyArmorPenalty(CommandContext<CommandSourceStack> context, int value) {
        Config.DASH_HEAVY_ARMOR_PENALTY.set(value);
        Config.DASH_HEAVY_ARMOR_PENALTY.save();
        context.getSource().sendSuccess(() -> Component.translatable("commands.dradavik.config.set", "dashHeavyArmorPenalty", value), true);
        return 1;
    }

    /**
     * Set, save, report for deathPenalty, which sits in the config branch alongside the dash and
     * hearth options.
     */
    private static int SetDeathPenalty(CommandContext<CommandSourceStack> context, int value) {
        Config.DEATH_PENALTY.set(value);
        Config.DEATH_PENALTY.save();
        context.getSource().sendSuccess(() -> Component.translatable("commands.dradavik.config.set", "deathPenalty", value), true);
        return 1;
    }

    /**
     * Set, save, report for hearthCooldown.
     */
    private static int SetHearthCooldown(CommandContext<CommandSourceStack> context, int value) {
        Config.HEARTH_COOLDOWN.set(value);
        Config.HEARTH_COOLDOWN.save();
        context.getSource().sendSuccess(() -> Component.translatable("commands.dradavik.config.set", "hearthCooldown", value), true);
        return 1;
    }

    /**
     * The command literal and message say partyTeleportCooldown, but the value goes to
     * Config.PARTY_COOLDOWN; keep both names in mind when renaming either.
     */
    private static int SetPartyCooldown(CommandContext<CommandSourceStack> context, int value) {
        Config.PARTY_COOLDOWN.set(value);
        Config.PARTY_COOLDOWN.save();
        context.getSource().sendSuccess(() -> Component.translatable("commands.dradavik.config.set", "partyTeleportCooldown", value), true);
        return 1;
    }

    /**
     * Set, save, report for hearthDelay, the last setter registered in the tree.
     */
    private static int SetHearthDelay(CommandContext<CommandSourceStack> context, int value) {
        Config.HEARTH_DELAY.set(value);
        Config.HEARTH_DELAY.save();
        context.getSource().sendSuccess(() -> Component.translatable("commands.dradavik.config.set", "hearthDelay", value), true);
        return 1;
    }


}
