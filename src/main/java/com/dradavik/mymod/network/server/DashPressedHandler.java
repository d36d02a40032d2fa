/*
 * Applies a dash on the server when a DashPacket arrives. handleData queues the work on the main
 * thread. processInput then checks that the player is alive, awake, on the ground and off
 * cooldown, resets the cooldown, and sets a level horizontal velocity plus a dash height. Finally
 * it sends the motion, fires the advancement trigger and sends a refreshed dash packet.
 */
package com.dradavik.mymod.network.server;

import com.dradavik.mymod.advancements.ModCriteriaTriggers;
import com.dradavik.mymod.attachments.dash.DashAttachmentHandler;
import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.DashPacket;

import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class DashPressedHandler {

    private static final DashPressedHandler INSTANCE = new DashPressedHandler();

    public static DashPressedHandler getInstance() {
        return INSTANCE;
    }

    private static final double DASH_STRENGTH = 1.5D;

    private void processInput(ServerPlayer player) {
        if (player == null) {
            return;
        }

        if (!player.isAlive() || player.isSleeping() || !player.onGround()) {
            return;
        }

        // Only a cooldown of exactly zero allows a dash; any other value, including a negative
        // one, blocks it.
        int dash = DashAttachmentHandler.GetDashCooldown(player);
        if (dash != 0) {
            return;
        }

        DashAttachmentHandler.ResetDashCooldown(player);
        // The cooldown is read back after the reset so that the trigger gets the new value rather
        // than zero.
        int newCooldown = DashAttachmentHandler.GetDashCooldown(player);

        // Zeroing y before normalizing gives a horizontal unit vector, scaled to DASH_STRENGTH, so
        // the dash stays level whatever the camera pitch is.
        Vec3 direction = player.getForward().multiply(1, 0, 1).normalize().scale(DASH_STRENGTH);
        // The vertical speed comes from GetDashHeight, not from the scaled direction, whose y is
        // zero.
        player.setDeltaMovement(direction.x, DashAttachmentHandler.GetDashHeight(player), direction.z);
        // Sends the new velocity to the player's own client so that the dash takes effect there.
        player.connection.send(new ClientboundSetEntityMotionPacket(player.getId(), player.getDeltaMovement()));

        ModCriteriaTriggers.DASH_TRIGGER.get().trigger(player, newCooldown);
        // Sent after the reset, so the client receives the new cooldown.
        player.connection.send(DashAttachmentHandler.CreateDashPacket(player));
    }

    public void handleData(final DashPacket data, final IPayloadContext context) {
        // The game state is changed on the main thread rather than in the network callback, and
        // failures are reported through NetworkErrorHandler.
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
