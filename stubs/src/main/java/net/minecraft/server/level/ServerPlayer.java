// Stand-in for Minecraft's ServerPlayer: only what this mod calls. The server's player: its
// connection, chat output, respawn point, teleports across levels, death and menus.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.UUID;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public ServerGamePacketListenerImpl connection;
    private ResourceKey<Level> respawnDimension = Level.OVERWORLD;
    private BlockPos respawnPosition;
    private float respawnAngle;
    private boolean respawnForced;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid, String name) {
        super(level, uuid, name);
        this.server = server;
        this.connection = new ServerGamePacketListenerImpl(this);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    /** Chat output: `[chat] text` for the local player, `[chat NAME] text` for another. */
    @Override
    public void sendSystemMessage(Component message) {
        String who = server.getPlayerList().isLocal(this) ? "" : " " + getScoreboardName();
        // The message is printed to the server's output stream, where Minecraft sends a system
        // chat packet to the client.
        server.out().println("[chat" + who + "] " + message.getString());
    }

    // --- respawn point ---

    public ResourceKey<Level> getRespawnDimension() {
        return respawnDimension;
    }

    public BlockPos getRespawnPosition() {
        return respawnPosition;
    }

    public float getRespawnAngle() {
        return respawnAngle;
    }

    public boolean isRespawnForced() {
        return respawnForced;
    }

    public void setRespawnPosition(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        if (pos == null) {
            respawnDimension = Level.OVERWORLD;
            respawnPosition = null;
            respawnAngle = 0;
            respawnForced = false;
            return;
        }
        if (sendMessage && !pos.equals(respawnPosition))
            sendSystemMessage(Component.translatable("block.minecraft.set_spawn"));
        respawnDimension = dimension;
        respawnPosition = pos.immutable();
        respawnAngle = angle;
        respawnForced = forced;
    }

    // --- moving ---

    /** Moves the player, into another level if it is one (posting EntityJoinLevelEvent there). */
    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        if (level == level()) {
            moveTo(x, y, z, yRot, xRot);
            setOnGround(false);
            return;
        }
        level().removeEntity(this);
        setLevel(level);
        moveTo(x, y, z, yRot, xRot);
        setOnGround(false);
        level.addFreshEntity(this);
    }

    // --- death ---

    /** Drops everything unless keepInventory, then respawns at once as a new ServerPlayer. */
    @Override
    public void die(DamageSource source) {
        if (!level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) {
            getInventory().dropAll();
            experienceLevel = 0;
            experienceProgress = 0;
            totalExperience = 0;
        }
        if (hasContainerOpen())
            closeContainer();
        // The player respawns at once, where Minecraft waits for the client to ask for the respawn
        // from the death screen.
        server.getPlayerList().respawn(this, false);
    }

    /** Takes from the old player what survives: items and levels with keepInventory (or when keepEverything), the respawn point, abilities, attachments that copy on death. */
    public void restoreFrom(ServerPlayer old, boolean keepEverything) {
        if (keepEverything || level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) {
            getInventory().replaceWith(old.getInventory());
            experienceLevel = old.experienceLevel;
            totalExperience = old.totalExperience;
            experienceProgress = old.experienceProgress;
        }
        respawnDimension = old.respawnDimension;
        respawnPosition = old.respawnPosition;
        respawnAngle = old.respawnAngle;
        respawnForced = old.respawnForced;
        getAbilities().instabuild = old.getAbilities().instabuild;
        getAbilities().invulnerable = old.getAbilities().invulnerable;
        old.copyAttachmentsOnDeath(this);
    }

    // --- menus ---

    /** Opens the provider's menu as the player's container menu; the id goes up with each menu. */
    public OptionalInt openMenu(MenuProvider provider) {
        if (hasContainerOpen())
            closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null)
            return OptionalInt.empty();
        containerMenu = menu;
        // The local client opens its own menu of that type and id, with its screen.
        if (server.getPlayerList().isLocal(this))
            MenuScreens.create(menu.getType(), Minecraft.getInstance(), containerCounter, provider.getDisplayName());
        return OptionalInt.of(containerCounter);
    }

    @Override
    public void tick() {
        super.tick();
        CriteriaTriggers.TICK.trigger(this);
    }

    /** This player as a command source; operators have permission level 4. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(server, this, server.getPlayerList().isOp(this) ? 4 : 0);
    }
}
