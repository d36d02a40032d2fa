package com.dradavik.mymod.utility;

public class AttachmentUtils {

    // 1 Minecraft tick = 1/20 of a second
    // Return cooldown in seconds by converting from ticks, rounded up
    public static int CooldownInSeconds(int ticks) {
        // Rounds up so a partial second still counts: 21 ticks gives 2, 0 gives 0.
        return (int) Math.ceil(ticks / 20.0);
    }

}
