// Stand-in for Minecraft's vanilla commands that the jobs use to set a scene: /give /tp /setblock
// /spawnpoint /effect give|clear /enchant /gamerule keepInventory /kill /xp, /execute in DIM run tp X Y Z,
// each in its plainest form (absolute coordinates, one target player, operators only).
package net.minecraft.commands;

import java.util.Locale;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;

final class VanillaCommands {
    private static final String TARGET = "target";

    static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(op("give").then(target().then(Commands.argument("item", StringArgumentType.word())
                .executes(c -> give(c, 1))
                .then(Commands.argument("count", IntegerArgumentType.integer(1)).executes(c -> give(c, IntegerArgumentType.getInteger(c, "count")))))));
        dispatcher.register(op("tp")
                .then(xyz(DoubleArgumentType.doubleArg(), z -> z.executes(c -> teleport(c.getSource().getPlayerOrException(), c))))
                .then(target().executes(c -> teleport(c.getSource(), c.getSource().getPlayerOrException(), target(c)))
                        .then(xyz(DoubleArgumentType.doubleArg(), z -> z.executes(c -> teleport(target(c), c))))
                        .then(Commands.argument("destination", EntityArgument.player())
                                .executes(c -> teleport(c.getSource(), target(c), EntityArgument.getPlayer(c, "destination"))))));
        dispatcher.register(op("execute").then(Commands.literal("in").then(Commands.argument("dimension", StringArgumentType.word())
                .then(Commands.literal("run").then(Commands.literal("tp").then(xyz(DoubleArgumentType.doubleArg(), z -> z.executes(VanillaCommands::teleportIn))))))));
        dispatcher.register(op("setblock").then(xyz(IntegerArgumentType.integer(),
                z -> z.then(Commands.argument("block", StringArgumentType.word()).executes(VanillaCommands::setBlock)))));
        dispatcher.register(op("spawnpoint")
                .executes(c -> spawnPoint(c.getSource(), c.getSource().getPlayerOrException(), c.getSource().getPlayerOrException().blockPosition()))
                .then(target().executes(c -> spawnPoint(c.getSource(), target(c), target(c).blockPosition()))
                        .then(xyz(IntegerArgumentType.integer(), z -> z.executes(c -> spawnPoint(c.getSource(), target(c), blockPos(c)))))));
        dispatcher.register(op("effect")
                .then(Commands.literal("give").then(target().then(Commands.argument("effect", StringArgumentType.word())
                        .executes(c -> giveEffect(c, 30, 0))
                        .then(Commands.argument("seconds", IntegerArgumentType.integer(1, 1000000))
                                .executes(c -> giveEffect(c, IntegerArgumentType.getInteger(c, "seconds"), 0))
                                .then(Commands.argument("amplifier", IntegerArgumentType.integer(0, 255))
                                        .executes(c -> giveEffect(c, IntegerArgumentType.getInteger(c, "seconds"), IntegerArgumentType.getInteger(c, "amplifier"))))))))
                .then(Commands.literal("clear")
                        .executes(c -> clearEffects(c.getSource(), c.getSource().getPlayerOrException()))
                        .then(target().executes(c -> clearEffects(c.getSource(), target(c)))
                                .then(Commands.argument("effect", StringArgumentType.word()).executes(VanillaCommands::clearEffect)))));
        dispatcher.register(op("enchant").then(target().then(Commands.argument("enchantment", StringArgumentType.word())
                .executes(c -> enchant(c, 1))
                .then(Commands.argument("level", IntegerArgumentType.integer(1)).executes(c -> enchant(c, IntegerArgumentType.getInteger(c, "level")))))));
        dispatcher.register(op("gamerule").then(Commands.literal("keepInventory")
                .executes(c -> {
                    boolean value = c.getSource().getServer().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY);
                    c.getSource().sendSuccess(() -> Component.literal("Gamerule keepInventory is currently set to: " + value), false);
                    return 1;
                })
                .then(Commands.literal("true").executes(c -> keepInventory(c.getSource(), true)))
                .then(Commands.literal("false").executes(c -> keepInventory(c.getSource(), false)))));
        dispatcher.register(op("kill")
                .executes(c -> kill(c.getSource(), c.getSource().getPlayerOrException()))
                .then(target().executes(c -> kill(c.getSource(), target(c)))));
        dispatcher.register(op("xp").then(xp("add", true)).then(xp("set", false)));
    }

    private static LiteralArgumentBuilder<CommandSourceStack> op(String name) {
        return Commands.literal(name).requires(s -> s.hasPermission(Commands.LEVEL_GAMEMASTERS));
    }

    private static RequiredArgumentBuilder<CommandSourceStack, String> target() {
        return Commands.argument(TARGET, EntityArgument.player());
    }

    private static ServerPlayer target(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        return EntityArgument.getPlayer(c, TARGET);
    }

    /** Arguments x, y, z of the type; last completes the z node (its command or what follows it). */
    private static <T> RequiredArgumentBuilder<CommandSourceStack, T> xyz(ArgumentType<T> type,
            UnaryOperator<RequiredArgumentBuilder<CommandSourceStack, T>> last) {
        return Commands.argument("x", type).then(Commands.argument("y", type).then(last.apply(Commands.argument("z", type))));
    }

    private static BlockPos blockPos(CommandContext<CommandSourceStack> c) {
        return new BlockPos(IntegerArgumentType.getInteger(c, "x"), IntegerArgumentType.getInteger(c, "y"), IntegerArgumentType.getInteger(c, "z"));
    }

    private static <T> Holder.Reference<T> lookup(Registry<T> registry, String id, String kind) throws CommandSyntaxException {
        ResourceLocation location;
        try {
            location = ResourceLocation.parse(id);
        } catch (IllegalArgumentException e) {
            throw CommandSyntaxException.create("Invalid ID '" + id + "'");
        }
        return registry.getHolder(location).orElseThrow(() -> CommandSyntaxException.create("Unknown " + kind + " '" + location + "'"));
    }

    private static Component name(ResourceLocation id, String kind) {
        return Component.translatable(id.toLanguageKey(kind));
    }

    private static int give(CommandContext<CommandSourceStack> c, int count) throws CommandSyntaxException {
        ServerPlayer player = target(c);
        Item item = lookup(BuiltInRegistries.ITEM, StringArgumentType.getString(c, "item"), "item").value();
        ItemStack shown = new ItemStack(item, count);
        // No upper limit here, while Minecraft's give refuses more than 100 stacks' worth of an
        // item.
        int left = count;
        while (left > 0) {
            ItemStack stack = new ItemStack(item, Math.min(left, shown.getMaxStackSize()));
            left -= stack.getCount();
            if (!player.getInventory().add(stack))
                player.drop(stack, false);
        }
        c.getSource().sendSuccess(() -> Component.literal("Gave " + count + " [" + shown.getHoverName().getString() + "] to " + player.getScoreboardName()), true);
        return count;
    }

    private static int teleport(ServerPlayer player, CommandContext<CommandSourceStack> c) {
        double x = DoubleArgumentType.getDouble(c, "x"), y = DoubleArgumentType.getDouble(c, "y"), z = DoubleArgumentType.getDouble(c, "z");
        player.teleportTo(x, y, z);
        c.getSource().sendSuccess(() -> Component.literal(String.format(Locale.ROOT, "Teleported %s to %f, %f, %f", player.getScoreboardName(), x, y, z)), true);
        return 1;
    }

    /** /execute in DIMENSION run tp X Y Z: the player goes to that dimension, then to X Y Z there. */
    private static int teleportIn(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        ServerPlayer player = c.getSource().getPlayerOrException();
        ResourceLocation id = ResourceLocation.parse(StringArgumentType.getString(c, "dimension"));
        ServerLevel level = c.getSource().getServer().getLevel(ResourceKey.create(Registries.DIMENSION, id));
        if (level == null)
            throw CommandSyntaxException.create("Unknown dimension '" + id + "'");
        // Moves in two steps, first to the same coordinates in the new dimension and then to X Y
        // Z, while Minecraft's command moves the player there in one teleport.
        player.teleportTo(level, player.getX(), player.getY(), player.getZ(), player.getYRot(), player.getXRot());
        return teleport(player, c);
    }

    private static int teleport(CommandSourceStack source, ServerPlayer player, ServerPlayer destination) {
        player.teleportTo(destination.serverLevel(), destination.getX(), destination.getY(), destination.getZ(), destination.getYRot(), destination.getXRot());
        source.sendSuccess(() -> Component.literal("Teleported " + player.getScoreboardName() + " to " + destination.getScoreboardName()), true);
        return 1;
    }

    private static int setBlock(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        BlockPos pos = blockPos(c);
        Block block = lookup(BuiltInRegistries.BLOCK, StringArgumentType.getString(c, "block"), "block type").value();
        // This needs a player source and uses that player's level, while Minecraft's uses the
        // source's own level and fails with "Could not set the block" when the block is already
        // that state.
        c.getSource().getPlayerOrException().serverLevel().setBlock(pos, block.defaultBlockState(), 3);
        c.getSource().sendSuccess(() -> Component.literal("Changed the block at " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ()), true);
        return 1;
    }

    private static int spawnPoint(CommandSourceStack source, ServerPlayer player, BlockPos pos) {
        float angle = player.getYRot();
        player.setRespawnPosition(player.level().dimension(), pos, angle, true, false);
        source.sendSuccess(() -> Component.literal("Set spawn point to " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ()
                + " [" + angle + "] in " + player.level().dimension().location() + " for " + player.getScoreboardName()), true);
        return 1;
    }

    private static int giveEffect(CommandContext<CommandSourceStack> c, int seconds, int amplifier) throws CommandSyntaxException {
        ServerPlayer player = target(c);
        Holder.Reference<MobEffect> effect = lookup(BuiltInRegistries.MOB_EFFECT, StringArgumentType.getString(c, "effect"), "effect");
        // Ticks are always seconds times 20 here, and an omitted duration is 30 seconds for every
        // effect, while Minecraft's takes the seconds as ticks for instant effects and defaults
        // those to one tick.
        if (!player.addEffect(new MobEffectInstance(effect, seconds * 20, amplifier)))
            throw CommandSyntaxException.create("Unable to apply this effect (target is either immune to effects, or has something stronger)");
        c.getSource().sendSuccess(() -> Component.literal("Applied effect " + name(effect.key().location(), "effect").getString() + " to " + player.getScoreboardName()), true);
        return 1;
    }

    private static int clearEffects(CommandSourceStack source, ServerPlayer player) throws CommandSyntaxException {
        if (!player.removeAllEffects())
            throw CommandSyntaxException.create("Target has no effects to remove");
        source.sendSuccess(() -> Component.literal("Removed every effect from " + player.getScoreboardName()), true);
        return 1;
    }

    private static int clearEffect(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        ServerPlayer player = target(c);
        Holder.Reference<MobEffect> effect = lookup(BuiltInRegistries.MOB_EFFECT, StringArgumentType.getString(c, "effect"), "effect");
        if (!player.removeEffect(effect))
            throw CommandSyntaxException.create("Target doesn't have the requested effect");
        c.getSource().sendSuccess(() -> Component.literal("Removed effect " + name(effect.key().location(), "effect").getString() + " from " + player.getScoreboardName()), true);
        return 1;
    }

    private static int enchant(CommandContext<CommandSourceStack> c, int level) throws CommandSyntaxException {
        ServerPlayer player = target(c);
        Registry<Enchantment> registry = c.getSource().getServer().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
        Holder.Reference<Enchantment> enchantment = lookup(registry, StringArgumentType.getString(c, "enchantment"), "enchantment");
        ItemStack stack = player.getMainHandItem();
        if (stack.isEmpty())
            throw CommandSyntaxException.create(player.getScoreboardName() + " isn't holding an item");
        // No checks here that the enchantment fits the item, stays within its maximum level or is
        // compatible with the item's other enchantments, while Minecraft's rejects each of those.
        stack.enchant(enchantment, level);
        c.getSource().sendSuccess(() -> Component.literal("Applied enchantment " + name(enchantment.key().location(), "enchantment").getString()
                + " to " + player.getScoreboardName() + "'s item"), true);
        return 1;
    }

    private static int keepInventory(CommandSourceStack source, boolean value) {
        source.getServer().getGameRules().getRule(GameRules.RULE_KEEPINVENTORY).set(value, source.getServer());
        source.sendSuccess(() -> Component.literal("Gamerule keepInventory is now set to: " + value), true);
        return 1;
    }

    private static int kill(CommandSourceStack source, ServerPlayer player) {
        String name = player.getScoreboardName();
        player.kill();
        source.sendSuccess(() -> Component.literal("Killed " + name), true);
        return 1;
    }

    /** /xp add|set <target> <amount> [levels|points]; points when the unit is left out. */
    private static LiteralArgumentBuilder<CommandSourceStack> xp(String mode, boolean add) {
        Function<Boolean, Command<CommandSourceStack>> run = levels -> c -> {
            ServerPlayer player = target(c);
            int amount = IntegerArgumentType.getInteger(c, "amount");
            if (levels) {
                player.giveExperienceLevels(add ? amount : amount - player.experienceLevel);
            } else if (add) {
                player.giveExperiencePoints(amount);
            } else {
                // An amount equal to the points needed is accepted and fills the bar, while
                // Minecraft's rejects it and keeps progress below a full bar.
                if (amount > player.getXpNeededForNextLevel())
                    throw CommandSyntaxException.create("Cannot set experience points above the maximum points for the player's current level");
                player.experienceProgress = (float) amount / player.getXpNeededForNextLevel();
            }
            String unit = levels ? "levels" : "points";
            c.getSource().sendSuccess(() -> Component.literal(add ? "Gave " + amount + " experience " + unit + " to " + player.getScoreboardName()
                    : "Set " + amount + " experience " + unit + " on " + player.getScoreboardName()), true);
            return 1;
        };
        return Commands.literal(mode).then(target().then(Commands.argument("amount", IntegerArgumentType.integer(add ? Integer.MIN_VALUE : 0))
                .executes(run.apply(false))
                .then(Commands.literal("levels").executes(run.apply(true)))
                .then(Commands.literal("points").executes(run.apply(false)))));
    }
}
