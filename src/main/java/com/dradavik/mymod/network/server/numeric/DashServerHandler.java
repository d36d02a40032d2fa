/*
 * Runs a dash on the server for a player who is alive, awake and on the ground, and whose dash
 * cooldown is zero. Such a player has the cooldown reset and is pushed along their facing, with
 * vertical speed taken from the dash height. The motion is sent to the client, the dash trigger
 * fires, and a NumericPacket reports the new cooldown.
 */
package com.dradavik.mymod.network.server.numeric;

import com.dradavik.mymod.advancements.ModCriteriaTriggers;
import com.dradavik.mymod.attachments.dash.DashAttachmentHandler;
import com.dradavik.mymod.network.packets.NumericPacket;

import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class DashServerHandler {

    // --- FINALS ---
    private static final double DASH_STRENGTH = 1.5;

    public static void processDash(ServerPlayer player) {
        if(player == null) return;

        if(player.isAlive()
        && !player.isSleeping()
        && player.onGround()) {
            int dash = DashAttachmentHandler.GetDashCooldown(player);
            if(dash != 0) {
                return;
            }

            DashAttachmentHandler.ResetDashCooldown(player);
            // The cooldown is read back after the reset, so the trigger and the packet both use
            // the value the attachment now holds.
            int newCooldown = DashAttachmentHandler.GetDashCooldown(player);

            // The vertical part is zeroed before normalizing, and the equal x and z scaling
            // cancels out: forward (0.6, -0.5, 0.8) becomes (0.9, 0, 1.2), then (0.6, 0, 0.8).
            Vec3 direction = player.getForward().multiply(DASH_STRENGTH, 0, DASH_STRENGTH).normalize();
            player.setDeltaMovement(direction.x, DashAttachmentHandler.GetDashHeight(player), direction.z);
            player.connection.send(new ClientboundSetEntityMotionPacket(player.getId(), player.getDeltaMovement()));
            ModCriteriaTriggers.DASH_TRIGGER.get().trigger(player, newCooldown);
            player.connection.send(NumericPacket.DashPacket(newCooldown));
        }
    }
}
