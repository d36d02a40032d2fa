package com.dradavik.mymod.attachments.hearth;

import com.dradavik.mymod.attachments.ModAttachments;
import com.dradavik.mymod.config.Config;
import com.dradavik.mymod.network.packets.NumericPacket;

import net.minecraft.server.level.ServerPlayer;

/**
 * AttachmentHandler for Hearth
 * Hearth can be set multiple ways
 * Decremented every tick
 */
public class HearthAttachmentHandler {

    /**
     * Hearth cool down logic
     *
     * @param player player to tick
     */
    public static void Tick(ServerPlayer player) {
        // Zero or below is left alone, so a cleared hearth costs nothing per tick and the client
        // is not re-notified each tick.
        int cooldown = GetHearthCooldown(player);
        if (cooldown > HearthAttachmentHandler.MIN_COOL_DOWN) {
            int newCooldown = SetHearthCooldown(player, cooldown - 1);
            // The client is only told about the final step to 0; in between it counts down on its
            // own.
            if (newCooldown <= HearthAttachmentHandler.MIN_COOL_DOWN) {
                // Let the client know that they are off cooldown
                player.connection.send(NumericPacket.HearthPacket(newCooldown));
            } else if (newCooldown > GetMaxHearthCooldown()) {
                // Catches a stored value above the configured max, such as one from /hearth set or
                // left over after the config was lowered. It is snapped to the max one tick later.
                SetHearthCooldown(player, GetMaxHearthCooldown());
                player.connection.send(NumericPacket.HearthPacket(GetMaxHearthCooldown()));
            }
        }
    }

    private static final int MIN_COOL_DOWN = 0;

    /**
     * Get the cooldown of the hearth in ticks
     *
     * @param player player to check
     * @return the remaining cooldown on the hearth
     */
    public static int GetHearthCooldown(ServerPlayer player) {
        return player.getData(ModAttachments.HEARTH);
    }

    /**
     * Sets Hearth to given value
     *
     * @param player player
     * @param value  value to give
     * @return value to give
     */
    public static int SetHearthCooldown(ServerPlayer player, int value) {
        // Stores the value as given with no range check and no packet to the client.
        player.setData(ModAttachments.HEARTH, value);
        return value;
    }

    /**
     * @return Max cooldown in ticks
     */
    public static int GetMaxHearthCooldown() {
        // Minutes to ticks at 20 ticks per second: a config of 5 gives 5 * 20 * 60 = 6000 ticks.
        return Config.HEARTH_COOLDOWN.getAsInt() * 20 * 60;
    }

    /**
     * Convert minutes to ticks
     *
     * @param player       player to set
     * @param hearthMinute minutes to set
     * @return hearth minutes in ticks
     */
    public static int SetHearthCooldownMinutes(ServerPlayer player, int hearthMinute) {
        // Same conversion as the max: 30 minutes gives 36000 ticks, which may be above the
        // configured max.
        int cooldown = hearthMinute * 20 * 60;
        SetHearthCooldown(player, cooldown);
        player.connection.send(NumericPacket.HearthPacket(cooldown));
        return cooldown;
    }

    /**
     * Resets the hearth to the max value
     *
     * @param player player to reset
     */
    public static void ResetHearth(ServerPlayer player) {
        // Sends nothing, so the client shows the old value until a packet follows.
        SetHearthCooldown(player, GetMaxHearthCooldown());
    }

    /**
     * Clears the hearth cooldown
     *
     * @param player target.
     */
    public static void ClearHearth(ServerPlayer player) {
        SetHearthCooldown(player, 0);
    }
}
