package com.dradavik.mymod.network.server;

import com.dradavik.mymod.advancements.ModCriteriaTriggers;
import com.dradavik.mymod.attachments.hearth.HearthAttachmentHandler;
import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.HearthPacket;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.TicketType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class HearthPressedHandler {
    private static final HearthPressedHandler INSTANCE = new HearthPressedHandler();

    private static final String NO_HOME_SET = "message.dradavik.no_home_set";

    public static HearthPressedHandler getInstance() {
        return INSTANCE;
    }

    private void processInput(ServerPlayer player) {
        if (player == null) {
            return;
        }

        if (!player.isAlive() || player.isSleeping()) {
            return;
        }

        int hearthCooldown = HearthAttachmentHandler.GetHearthCooldown(player);
        if (hearthCooldown != 0) {
            return;
        }

        // The destination level is the one the respawn point was set in, whatever level the player
        // is currently in.
        ServerLevel serverLevel = player.server.getLevel(player.getRespawnDimension());
        BlockPos respawnPosition = player.getRespawnPosition();

        if (serverLevel == null || respawnPosition == null) {
            player.sendSystemMessage(Component.translatable(NO_HOME_SET));
            return;
        }

        // A position outside the level's spawnable bounds is treated the same as having no home set.
        if (!Level.isInSpawnableBounds(respawnPosition)) {
            player.sendSystemMessage(Component.translatable(NO_HOME_SET));
            return;
        }

        BlockState respawnBlockState = serverLevel.getBlockState(respawnPosition);
        Block block = respawnBlockState.getBlock();

        // This is Absorption II for 20 ticks (one second), with particles and the ambient flag
        // off.
        player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 20, 1, false, false));

        float angle = player.getRespawnAngle();

        double x = respawnPosition.getX();
        // This is the fallback target, the raw respawn block lifted by 0.2. It is used when the
        // block is not a bed or no free spot is found.
        double y = respawnPosition.getY() + 0.2D;
        double z = respawnPosition.getZ();

        // Prefer a free stand-up position next to the bed when one exists
        if (block instanceof BedBlock && BedBlock.canSetSpawn(serverLevel)) {
            Optional<Vec3> finalRespawnPositionOpt = BedBlock.findStandUpPosition(
                EntityType.PLAYER,
                serverLevel,
                respawnPosition,
                respawnBlockState.getValue(BedBlock.FACING),
                angle);
            if (finalRespawnPositionOpt.isPresent()) {
                Vec3 finalRespawnPosition = finalRespawnPositionOpt.get();
                x = finalRespawnPosition.x;
                y = finalRespawnPosition.y;
                z = finalRespawnPosition.z;
            }
        }

        // Load the chunk containing the target position, so that the teleportTo method will not be ignored.
        ChunkPos chunkPos = new ChunkPos(new BlockPos((int)x, (int)y, (int)z));
        // The ticket has radius 1 around the target chunk, is keyed by the player's id and goes a
        // few ticks after the teleport.
        serverLevel.getChunkSource().addRegionTicket(TicketType.POST_TELEPORT, chunkPos, 1, player.getId());

        // The cooldown is reset and the trigger fired before teleporting, so the cooldown is spent
        // even if the teleport throws.
        HearthAttachmentHandler.ResetHearth(player);
        ModCriteriaTriggers.HEARTH_TRIGGER.get().trigger(player);

        // A move within the same level keeps the rotation. Changing levels needs the ServerLevel
        // overload, which also sets the facing from the respawn angle and keeps the pitch.
        if(serverLevel == player.level()) {
            player.teleportTo(x, y, z);
        } else {
            player.teleportTo(serverLevel, x, y, z, angle, player.getXRot());
        }

        // This is sent after the reset, so the client learns the new cooldown.
        player.connection.send(new HearthPacket(HearthAttachmentHandler.GetHearthCooldown(player)));
    }

    public void handleData(final HearthPacket data, final IPayloadContext context) {
        context.enqueueWork(() -> {
                final Player entity = context.player();
                if (entity instanceof ServerPlayer sp) {
                    this.processInput(sp);
                }
            })
            .exceptionally(e -> {
                // Handle exception
                NetworkErrorHandler.SendErrorMessage(context, e);
                return null;
            });
    }
}
