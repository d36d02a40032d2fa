// Stand-in for Minecraft's Options: only what this mod calls (the player's settings).
package net.minecraft.client;

/**
 * A plain double here, where Minecraft's notificationDisplayTime is an OptionInstance.
 */
public class Options {
    /** F1: the HUD is hidden. */
    public boolean hideGui;
    /** How much longer than usual toasts stay. */
    public double notificationDisplayTime = 1.0;
}
