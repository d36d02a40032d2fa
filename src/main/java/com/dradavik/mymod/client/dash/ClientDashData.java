/*
 * Keeps the client's copy of dash charges, cooldown and maximum charges, plus a short blink
 * counter for the HUD sprite. receiveData overwrites all three values and starts the blink when
 * the cooldown rises while charges remain. tick counts the blink down, and lowers the cooldown
 * only while charges are below the maximum and the cooldown is above 1.
 */
package com.dradavik.mymod.client.dash;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientDashData {

    // Dash
    private static int dashCooldown;
    private static int dashCharges;
    private static int dashMaxCharges;

    // Sprite
    private static int impatient = 0;


    public static void receiveData(int charges, int cooldown, int maxCharges) {
        // impatient has priority over below case
        if (charges > 0 && cooldown > dashCooldown) {
            // cooldown went up while charges remain, make the sprite blink
            impatient = 6;
        }

        // The rising-cooldown check above compares against the old dashCooldown, so it must run
        // before these assignments.
        ClientDashData.dashCharges = charges;
        ClientDashData.dashCooldown = cooldown;
        ClientDashData.dashMaxCharges = maxCharges;
    }

    public static void tick() {
        // Impatient
        if (impatient > 0) {
            impatient--;
        }

        // Cooldown
        if (dashCharges == dashMaxCharges) {
            // no change
            return;
        } else if (dashCooldown > 1) {
            dashCooldown--;
        }
    }

    public static boolean dashReady() { return dashCharges > 0; }

    public static int getImpatient() { return impatient; }

    public static void setImpatient(int value) { impatient = value; }

    public static void setCooldown(int value) { dashCooldown = value; }

    public static int getDashMaxCharges() { return dashMaxCharges; }

    public static int getDashCharges() { return dashCharges; }
}
