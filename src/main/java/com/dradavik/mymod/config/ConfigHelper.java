/*
 * Reads config values and turns them into ticks or plain Java types, at 20 ticks per second.
 */
package com.dradavik.mymod.config;

/**
 * Config values converted to the units their callers work in.
 */
public class ConfigHelper {
    private static final int TICKS_PER_SECOND = 20;

    public static int GetHearthCooldownInTicks() {
        // Minutes to ticks: 5 minutes gives 5 * 60 * 20 = 6000 ticks.
        return Config.HEARTH_COOLDOWN.get() * 60 * TICKS_PER_SECOND;
    }

    public static int GetHearthDelayInTicks() {
        // Seconds to ticks: the default of 10 seconds gives 200 ticks.
        return Config.HEARTH_DELAY.get() * TICKS_PER_SECOND;
    }

    public static int GetPartyCooldownInTicks() {
        // Seconds to ticks: the default of 60 seconds gives 1200 ticks.
        return Config.PARTY_COOLDOWN.get() * TICKS_PER_SECOND;
    }

    public static boolean ShowSwingTimer() {
        return Config.SHOW_SWING_TIMER.get();
    }

    public static float GetSwingTimerAlpha() {
        // The config holds a double; the renderer takes a float.
        return Config.SWING_TIMER_ALPHA.get().floatValue();
    }
}
