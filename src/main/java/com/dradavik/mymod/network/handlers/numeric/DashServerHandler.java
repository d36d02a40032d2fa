package com.dradavik.mymod.network.handlers.numeric;

import com.dradavik.mymod.advancements.ModCriteriaTriggers;
import com.dradavik.mymod.attachments.dash.DashAttachmentHandler;

import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class DashServerHandler {

    /**
     * Stored as a double; the float literal widens exactly.
     */
    private static final double DASH_STRENGTH = 1.5F;

    /**
     * Processes dash input on the server, consuming a charge,
     * applying movement velocity, and notifying the player and advancement trigger.
     */
    public static void processDash(ServerPlayer player)
    {
        if (player == null) return;
        if (!player.isAlive() || player.isSleeping() || !player.onGround()) return;

        int charges = DashAttachmentHandler.GetDashCharges(player);
        if (charges == 0) return;

        DashAttachmentHandler.SetDashCharges(player, charges - 1);
        int cooldown = DashAttachmentHandler.GetDashCooldown(player);

        // Y is zeroed before normalizing, so the dash is horizontal with length DASH_STRENGTH
        // whatever the pitch.
        Vec3 dashDir = player.getForward().multiply(1.0, 0.0, 1.0).normalize().scale(DASH_STRENGTH);
        // Vertical speed comes from the stored dash height, not from where the player looks.
        player.setDeltaMovement(dashDir.x, DashAttachmentHandler.GetDashHeight(player), dashDir.z);
        // The server cannot move a player on its own, so the client is sent the new motion.
        player.connection.send(new ClientboundSetEntityMotionPacket(player.getId(), player.getDeltaMovement()));

        ModCriteriaTriggers.DASH_TRIGGER.get().trigger(player, cooldown);
        // Sent after the charge is spent, so the client sees the lowered count.
        player.connection.send(DashAttachmentHandler.CreateDashPacket(player));
    }
}
