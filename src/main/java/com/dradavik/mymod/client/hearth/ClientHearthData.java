package com.dradavik.mymod.client.hearth;

import com.dradavik.mymod.attachments.hearth.HearthAttachmentHandler;

import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * A class to store client-side data of the hearth cooldown
 */
@OnlyIn(Dist.CLIENT)
public class ClientHearthData {
    /**
     * Starts at 0 with noCooldown false, so until the first server packet the hearth reads as on
     * cooldown.
     */
    private static int hearthCooldown;
    private static int impatient = 0;
    private static boolean noCooldown = false;

    public static void setCooldown(int cooldown) {
        ClientHearthData.hearthCooldown = cooldown;
        // Readiness changes only here. Counting down locally never flips it; only a server packet
        // with 0 does.
        ClientHearthData.noCooldown = ClientHearthData.hearthCooldown == 0;
        if (ClientHearthData.noCooldown) {
            impatient = 0;
        }

        // Every packet also uses up one step of impatience.
        if (impatient > 0) {
            impatient = impatient - 1;
        }
    }

    public static void tick() {
        // Stops at 1, never 0, so the local countdown cannot show ready before the server says so.
        if (ClientHearthData.hearthCooldown > 1) {
            ClientHearthData.hearthCooldown = ClientHearthData.hearthCooldown - 1;
        }
        if (ClientHearthData.impatient > 0) {
            ClientHearthData.impatient = ClientHearthData.impatient - 1;
        }
    }

    public static boolean hearthReady() {
        return ClientHearthData.noCooldown;
    }

    public static int getHearthCooldown() {
        return ClientHearthData.hearthCooldown;
    }

    /**
     * Red is completely used to signal that the hearth is in cooldown
     *
     * @return 0 if hearth is off cooldown otherwise 1
     */
    public static float getRed() {
        return ClientHearthData.noCooldown ? 0.0f : 1.0f;
    }

    /**
     * green is completely used to signal that the player wanted to use the hearth too early
     *
     * @return 0 if impatient, 1 otherwise
     */
    public static float getGreen() {
        return ClientHearthData.isImpatient() ? 0.0f : 1.0f;
    }

    /**
     * @return Whether the player wanted to use the hearth before the cooldown was over
     */
    public static boolean isImpatient() {
        return ClientHearthData.impatient > 0;
    }

    /**
     * Sets impatient for HUD
     *
     * @param value value to set
     */
    public static void setImpatient(int value) {
        ClientHearthData.impatient = value;
    }

    /**
     * Blue will be used for the hearth cooling down
     *
     * @return 1 if the hearth is on cooldown and the player is not impatient, 0 otherwise
     */
    public static float getBlue() {
        // Blue only while cooling down and not impatient. Combined with red and green, the border
        // is white while cooling, green when ready and red when impatient.
        boolean readyOrImpatient = ClientHearthData.noCooldown || ClientHearthData.isImpatient();
        return !readyOrImpatient ? 1.0f : 0.0f;
    }

    public static float getPercentCooldownElapsed() {
        // This is the elapsed fraction: max 6000 and cooldown 1500 give 0.75. A cooldown above the
        // max goes negative and is clamped to 0.
        float percentageElapsed = (float) (HearthAttachmentHandler.GetMaxHearthCooldown() - hearthCooldown) / HearthAttachmentHandler.GetMaxHearthCooldown();
        return Mth.clamp(percentageElapsed, 0.0f, 1.0f);
    }
}
