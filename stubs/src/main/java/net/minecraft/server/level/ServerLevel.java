// Stand-in for Minecraft's ServerLevel: only what this mod calls. A level of the server, with its
// saved data storage and chunk tickets.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private static final int SIMULATION_DISTANCE = 10;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Path dataDir) {
        super(dimension, false, server.registryAccess());
        this.server = server;
        this.dataStorage = new DimensionDataStorage(dataDir, server.registryAccess());
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public GameRules getGameRules() {
        return server.getGameRules();
    }

    @Override
    public List<ServerPlayer> players() {
        return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }

    public DimensionDataStorage getDataStorage() {
        return dataStorage;
    }

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    /** True where entities tick: within the simulation distance of a player here, or of a ticket. */
    public boolean isNaturalSpawningAllowed(BlockPos pos) {
        ChunkPos chunk = new ChunkPos(pos);
        return players().stream().anyMatch(p -> near(chunk, p.chunkPosition(), SIMULATION_DISTANCE))
                || chunkSource.getTickets().stream().anyMatch(t -> near(chunk, t.pos(), t.radius()));
    }

    private static boolean near(ChunkPos a, ChunkPos b, int radius) {
        return Math.max(Math.abs(a.x() - b.x()), Math.abs(a.z() - b.z())) <= radius;
    }
}
