// Stand-in for Minecraft's PlayerList: the players online, who is operator, which one is the local
// client's; logins, logouts and respawns. A player who logs out is kept and comes back as left.
package net.minecraft.server.players;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, ServerPlayer> loggedOut = new HashMap<>();
    private final Set<UUID> ops = new HashSet<>();
    private UUID local;

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** The player of that name as it joins: the one who left earlier, or a new one at the world spawn. */
    public ServerPlayer createPlayer(String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        // The same object that logged out comes back, where Minecraft builds a new player and
        // loads it from its saved player data.
        ServerPlayer player = loggedOut.remove(uuid);
        if (player == null) {
            player = new ServerPlayer(server, server.overworld(), uuid, name);
            Vec3 spawn = server.getSpawnPos().getBottomCenter();
            player.moveTo(spawn.x, spawn.y, spawn.z, 0, 0);
            player.setOnGround(true);
        }
        return player;
    }

    /** Puts the player in the game: EntityJoinLevelEvent, then PlayerLoggedInEvent. The local one is operator. */
    public void placeNewPlayer(ServerPlayer player, boolean isLocal) {
        if (isLocal) {
            local = player.getUUID();
            ops.add(local);
        }
        players.add(player);
        player.level().addFreshEntity(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** A player without a client joins. */
    public ServerPlayer login(String name) {
        ServerPlayer player = createPlayer(name);
        if (getPlayer(player.getUUID()) == null)
            placeNewPlayer(player, false);
        return player;
    }

    public void logout(ServerPlayer player) {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        if (player.hasContainerOpen())
            player.closeContainer();
        player.level().removeEntity(player);
        players.remove(player);
        loggedOut.put(player.getUUID(), player);
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    public ServerPlayer getPlayer(UUID uuid) {
        return players.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    public ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(p -> p.getScoreboardName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public boolean isOp(ServerPlayer player) {
        return ops.contains(player.getUUID());
    }

    /** Whether this player is the one the local client plays. */
    public boolean isLocal(ServerPlayer player) {
        return player.getUUID().equals(local);
    }

    public ServerPlayer getLocalPlayer() {
        return local == null ? null : getPlayer(local);
    }

    /**
     * Replaces a player by a new one at its respawn point (a bed's stand-up spot, a forced point,
     * or else the world spawn): restoreFrom, PlayerEvent.Clone, EntityJoinLevelEvent,
     * PlayerRespawnEvent.
     */
    public ServerPlayer respawn(ServerPlayer old, boolean keepAllPlayerData) {
        ServerLevel level = server.getLevel(old.getRespawnDimension());
        Optional<Vec3> spot = Optional.empty();
        BlockPos pos = old.getRespawnPosition();
        float angle = old.getRespawnAngle();
        if (level != null && pos != null) {
            BlockState state = level.getBlockState(pos);
            if (state.getBlock() instanceof BedBlock)
                spot = BedBlock.findStandUpPosition(EntityType.PLAYER, level, pos, (Direction) state.getValue(BedBlock.FACING), angle);
            else if (old.isRespawnForced())
                spot = Optional.of(pos.getBottomCenter());
        }
        boolean found = spot.isPresent();
        if (!found) {
            level = server.overworld();
            spot = Optional.of(server.getSpawnPos().getBottomCenter());
            angle = 0;
        }
        ServerPlayer player = new ServerPlayer(server, level, old.getUUID(), old.getScoreboardName());
        player.restoreFrom(old, keepAllPlayerData);
        if (pos != null && !found)
            player.setRespawnPosition(Level.OVERWORLD, null, 0, false, false);
        player.moveTo(spot.get().x, spot.get().y, spot.get().z, angle, 0);
        player.setOnGround(true);
        old.level().removeEntity(old);
        old.discard();
        players.set(players.indexOf(old), player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepAllPlayerData));
        level.addFreshEntity(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, keepAllPlayerData));
        return player;
    }
}
