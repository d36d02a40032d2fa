/*
 * Each constant feeds both the config spec, through define, and a Brigadier integer argument,
 * through toArgumentType, so every key, default and bound is written only once.
 */
package com.dradavik.mymod.config;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The integer settings: the key each is saved under (also the /dradavik config subcommand name),
 * its default and its bounds. Config defines its values from these, and the command argument uses
 * the same bounds, so a value the command accepts is always one the config accepts.
 */
public enum ModIntConfigDef {
    // dash charges a player holds when fully recharged
    DASH_CHARGES("dashCharges", 2, 0, 10),
    // ticks to recharge one dash charge
    DASH_COOLDOWN("dashCooldown", 60, 1, 6000),
    // extra recharge ticks for each piece of light armor worn
    DASH_LIGHT_ARMOR_PENALTY("dashLightArmorPenalty", 10, 0, 1200),
    // extra recharge ticks for each piece of heavy armor worn
    DASH_HEAVY_ARMOR_PENALTY("dashHeavyArmorPenalty", 20, 0, 1200),
    // levels taken on death with keepInventory; 0 disables it
    DEATH_PENALTY("deathPenalty", 5, 0, 100),
    // minutes of hearth fatigue after a hearth
    HEARTH_COOLDOWN("hearthCooldown", 5, 0, 60),
    // seconds between party teleports
    PARTY_COOLDOWN("partyTeleportCooldown", 60, 0, 3600),
    // seconds of warm-up before the hearth teleports
    HEARTH_DELAY("hearthDelay", 10, 0, 60);

    private final String key;
    private final int defaultValue;
    private final int min;
    private final int max;

    ModIntConfigDef(String key, int defaultValue, int min, int max) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    public ModConfigSpec.IntValue define(ModConfigSpec.Builder builder) {
        // The key becomes the entry name in the config file, and the spec checks loaded values
        // against min and max.
        return builder.defineInRange(key, defaultValue, min, max);
    }

    public IntegerArgumentType toArgumentType() {
        // Both ends are inclusive, as they are for defineInRange. For example, dashCharges accepts
        // 0 through 10.
        return IntegerArgumentType.integer(min, max);
    }
}
