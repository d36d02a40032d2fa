/*
 * Moves a player to their respawn point, either at once or after a delay carried by the HEARTHING
 * effect. receiveHearthInput handles a key press: it does nothing while HEARTH_FATIGUE is active,
 * cancels a pending hearth if HEARTHING is active, tells the player when there is no usable home,
 * and otherwise starts the delay or calls processHearth directly. handleHearthEffectExpired looks
 * up the respawn level and position again when it runs and then calls processHearth. processHearth
 * chooses the exact destination, applies fatigue as a cooldown, fires the advancement trigger and
 * teleports.
 */
package com.dradavik.mymod.network.handlers.numeric;

import com.dradavik.mymod.advancements.ModCriteriaTriggers;
import com.dradavik.mymod.config.ConfigHelper;
import com.dradavik.mymod.effect.ModEffects;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.TicketType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class HearthServerHandler {

    /**
     * Translation key sent when no respawn position is set or its dimension is not loaded on this
     * server.
     */
    private static final String NO_HOME_SET = "message.dradavik.hearth.no_home_set";

    /**
     * Looks in the dimension the spawn point was set in.
     */
    public static void handleHearthEffectExpired(ServerPlayer player) {
        ServerLevel serverLevel = player.server.getLevel(player.getRespawnDimension());
        BlockPos respawnPosition = player.getRespawnPosition();
        // Unlike receiveHearthInput, this returns silently with no message when there is no usable
        // home.
        if (serverLevel == null || respawnPosition == null) return;

        processHearth(player, serverLevel, respawnPosition);
    }

    /**
     * If the block is not a bed, beds cannot set spawn in this level, or no stand-up spot is
     * found, the raw block position raised by 0.2 is used. For example, a non-bed respawn at (10,
     * 64, -5) gives (10.0, 64.2, -5.0).
     */
    public static void processHearth(ServerPlayer player, ServerLevel level, BlockPos respawnPosition) {
        BlockState respawnBlockState = level.getBlockState(respawnPosition);
        Block block = respawnBlockState.getBlock();

        double x = respawnPosition.getX();
        double y = respawnPosition.getY() + 0.2;
        double z = respawnPosition.getZ();
        float angle = player.getRespawnAngle();

        // canSetSpawn is false in dimensions where beds do not work, so those always take the
        // raw-position fallback.
        if (block instanceof BedBlock && BedBlock.canSetSpawn(level)) {
            Optional<Vec3> finalRespawnPositionOpt = BedBlock.findStandUpPosition(EntityType.PLAYER, level, respawnPosition, respawnBlockState.getValue(BedBlock.FACING), angle);
            if (finalRespawnPositionOpt.isPresent()) {
                Vec3 finalRespawnPosition = finalRespawnPositionOpt.get();
                x = finalRespawnPosition.x;
                y = finalRespawnPosition.y;
                z = finalRespawnPosition.z;
            }
        }

        ChunkPos chunkPos = new ChunkPos(new BlockPos((int) x, (int) y, (int) z));
        // Loads the destination chunk and a one-chunk ring around it for the teleport, for a few ticks.
        level.getChunkSource().addRegionTicket(TicketType.POST_TELEPORT, chunkPos, 1, player.getId());

        // The cooldown config sets the fatigue length in ticks; 0 or less adds no fatigue, so the
        // player can hearth again at once. The effect shows its icon but no particles.
        int fatigueAmount = ConfigHelper.GetHearthCooldownInTicks();
        if (fatigueAmount > 0)
            player.addEffect(new MobEffectInstance(ModEffects.HEARTH_FATIGUE, fatigueAmount, 0, false, false, true));

        ModCriteriaTriggers.HEARTH_TRIGGER.get().trigger(player);

        // A same-level teleport keeps the current rotation; a cross-level one uses the respawn
        // angle as yaw and keeps the pitch.
        if (level == player.level())
            player.teleportTo(x, y, z);
        else
            player.teleportTo(level, x, y, z, angle, player.getXRot());
    }

    public static void receiveHearthInput(ServerPlayer player) {
        if (player == null) return;
        if (!player.isAlive() || player.isSleeping()) return;

        // While fatigued, the key is ignored, even to cancel; while a hearth is pending, a second
        // press cancels it instead of starting another.
        if (player.hasEffect(ModEffects.HEARTH_FATIGUE)) return;
        if (player.hasEffect(ModEffects.HEARTHING)) {
            player.removeEffect(ModEffects.HEARTHING);
            return;
        }

        ServerLevel serverLevel = player.server.getLevel(player.getRespawnDimension());
        BlockPos respawnPosition = player.getRespawnPosition();
        if (serverLevel == null || respawnPosition == null) {
            player.sendSystemMessage(Component.translatable(NO_HOME_SET));
            return;
        }

        // With a positive delay, only the HEARTHING effect is added here and no teleport happens
        // yet; with a delay of 0 or less, the player teleports immediately.
        int delay = ConfigHelper.GetHearthDelayInTicks();
        if (delay > 0) player.addEffect(new MobEffectInstance(ModEffects.HEARTHING, delay));
        else processHearth(player, serverLevel, respawnPosition);
    }
}
