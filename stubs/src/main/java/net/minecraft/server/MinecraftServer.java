// Stand-in for Minecraft's MinecraftServer: only what this mod calls. The integrated server: its
// levels (a flat overworld, nether and end), players, scoreboard, game rules, the registries its
// data fills, the tick loop, and the saved data (with the scoreboard's teams) under <gameDir>/saves/world.
package net.minecraft.server;

import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.ServerData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final Path gameDir;
    private final PrintStream out;
    private final Map<ResourceLocation, Registry<?>> registries = new LinkedHashMap<>(BuiltInRegistries.REGISTRIES);
    private final RegistryAccess registryAccess = new RegistryAccess(registries);
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Scoreboard scoreboard = new Scoreboard();
    private final GameRules gameRules = new GameRules();
    private final RecipeManager recipeManager = new RecipeManager();
    private final BlockPos spawnPos = new BlockPos(0, Level.GROUND_Y, 0);
    private final Commands commands = new Commands();

    public MinecraftServer(Path gameDir, PrintStream out) {
        this.gameDir = gameDir;
        this.out = out;
    }

    /** Makes the levels, each reading its saved data from the world folder when asked for it, and the scoreboard's teams. */
    public void start() {
        Path world = gameDir.resolve("saves").resolve("world");
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, world.resolve("data")));
        levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER, world.resolve("DIM-1").resolve("data")));
        levels.put(Level.END, new ServerLevel(this, Level.END, world.resolve("DIM1").resolve("data")));
        overworld().getDataStorage().computeIfAbsent(new SavedData.Factory<>(ScoreboardData::new, (tag, registries) -> {
            scoreboard.load(tag);
            return new ScoreboardData();
        }), "scoreboard");
        ServerLifecycleHooks.setCurrentServer(this);
        ConfigTracker.INSTANCE.loadConfigs(gameDir);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
        // The data: enchantments, tags, loot tables, recipes and advancements, as data generation makes them.
        ServerData data = new ServerData();
        registries.putAll(data.registryAccess.registries());
        registries.put(Registries.LOOT_TABLE.location(), data.lootTables);
        recipeManager.replaceRecipes(data.recipes);
    }

    /** One tick: each player (PlayerTickEvent.Pre, its tick, Post), then the other entities and the chunk tickets of each level. */
    public void tickServer() {
        for (ServerPlayer player : new ArrayList<>(playerList.getPlayers())) {
            if (player.isRemoved())
                continue;
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
            player.tick();
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        }
        levels.values().forEach(Level::tickEntities);
        levels.values().forEach(level -> level.getChunkSource().tick());
    }

    /** Logs every player out, writes the dirty saved data, and stops. */
    public void stop() {
        new ArrayList<>(playerList.getPlayers()).forEach(playerList::logout);
        saveAll();
        ServerLifecycleHooks.setCurrentServer(null);
    }

    public void saveAll() {
        levels.values().forEach(level -> level.getDataStorage().save());
    }

    /** The scoreboard's teams as the overworld's saved data "scoreboard", written on every save. */
    private class ScoreboardData extends SavedData {
        @Override
        public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
            return scoreboard.save();
        }

        @Override
        public boolean isDirty() {
            // Always dirty, so the teams are written again on every save, where Minecraft writes
            // saved data only after setDirty.
            return true;
        }
    }

    public PrintStream out() {
        return out;
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public BlockPos getSpawnPos() {
        return spawnPos;
    }

    /** The recipes the server's data holds. */
    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    /** The built-in registries together with the ones the server's data fills. */
    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    /** The data-driven registry of that key (enchantments, loot tables, ...), made empty on first use. */
    @SuppressWarnings("unchecked")
    public <T> Registry<T> dataRegistry(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) registries.computeIfAbsent(key.location(), k -> new Registry<>(key));
    }

    public ReloadableServerRegistries.Holder reloadableRegistries() {
        return new ReloadableServerRegistries.Holder(dataRegistry(Registries.LOOT_TABLE));
    }

    /** The command dispatcher, with the vanilla commands and those the mods add on start. */
    public Commands getCommands() {
        return commands;
    }
}
