package com.dradavik.mymod.network.server.numeric;

import com.dradavik.mymod.advancements.ModCriteriaTriggers;
import com.dradavik.mymod.attachments.hearth.HearthAttachmentHandler;
import com.dradavik.mymod.network.packets.NumericPacket;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.TicketType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Teleports the player to their respawn point, in the dimension it was set in, limited by a cooldown.
 */
public class HearthServerHandler {

    // --- FINALS ---

    // Translatable keys for chat messages
    private static final String NO_HOME_SET = "message.dradavik.no_home_set";

    public static void processHearth(ServerPlayer player) {
        if(player == null) return;

        if(player.isAlive()
        && !player.isSleeping()) {

            int hearth = HearthAttachmentHandler.GetHearthCooldown(player);
            if(hearth != 0) {
                return;
            }

            // The respawn position is read in the dimension it was set in.
            ServerLevel serverLevel = player.server.getLevel(player.getRespawnDimension());
            BlockPos respawnPosition = player.getRespawnPosition();

            if(serverLevel == null || respawnPosition == null) {
                player.sendSystemMessage(Component.translatable(NO_HOME_SET));
                return;
            }

            // A position outside the spawnable bounds is treated as no home.
            if (!Level.isInSpawnableBounds(respawnPosition)) {
                player.sendSystemMessage(Component.translatable(NO_HOME_SET));
                return;
            }

            BlockState respawnBlockState = serverLevel.getBlockState(respawnPosition);
            Block block = respawnBlockState.getBlock();

            // Short Absorption II on arrival
            player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 20, 1, false, false));

            double x = respawnPosition.getX();
            // Fallback target is the block's corner raised by 0.2, e.g. (10, 64, -5) gives (10.0,
            // 64.2, -5.0).
            double y = respawnPosition.getY() + 0.2;
            double z = respawnPosition.getZ();
            float angle = player.getRespawnAngle();

            // BED BLOCK :
            if (block instanceof BedBlock && BedBlock.canSetSpawn(serverLevel)) {

                Optional<Vec3> finalRespawnPositionOpt = BedBlock.findStandUpPosition(
                        EntityType.PLAYER, serverLevel, respawnPosition,
                        respawnBlockState.getValue(BedBlock.FACING), angle);

                // With no free stand-up spot the fallback position is kept.
                if(finalRespawnPositionOpt.isPresent()) {
                    Vec3 finalRespawnPosition = finalRespawnPositionOpt.get();
                    x = finalRespawnPosition.x;
                    y = finalRespawnPosition.y;
                    z = finalRespawnPosition.z;
                }

            } // END BED BLOCK

            ChunkPos chunkPos = new ChunkPos(new BlockPos((int)x, (int)y, (int)z));
            // Radius 1 ticket keeps the destination chunks loaded for the arrival, then goes.
            serverLevel.getChunkSource().addRegionTicket(TicketType.POST_TELEPORT, chunkPos, 1, player.getId());
            // The cooldown is reset and the advancement fired before the teleport happens.
            HearthAttachmentHandler.ResetHearth(player);
            ModCriteriaTriggers.HEARTH_TRIGGER.get().trigger(player);

            // Same level keeps the player's facing; otherwise the player changes dimension, facing
            // the respawn angle with the pitch kept.
            if (serverLevel == player.level()) {
                player.teleportTo(x, y, z);
            } else {
                player.teleportTo(serverLevel, x, y, z, angle, player.getXRot());
            }
            
            // The client is sent the cooldown as read after the reset.
            player.connection.send(NumericPacket.HearthPacket(HearthAttachmentHandler.GetHearthCooldown(player)));
        }
    }
}
