/*
 * Declares every setting on two ModConfigSpec builders and builds the specs only after all values
 * are defined. Static fields run in order, so a define placed after the build lines would not be
 * part of a spec. The integer settings take their keys, defaults and bounds from ModIntConfigDef,
 * while the client toggles and alpha are defined here directly. Other code reads the value fields
 * with get(), and they hold loaded values only after register has attached the specs and the files
 * have loaded.
 */
package com.dradavik.mymod.config;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's settings. Gameplay values live in the server config (dradavik-server.toml) and can be
 * changed with /dradavik config; display values live in the client config (dradavik-client.toml).
 */
public class Config {
    private static final ModConfigSpec.Builder SERVER_BUILDER = new ModConfigSpec.Builder();
    private static final ModConfigSpec.Builder CLIENT_BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue DASH_CHARGES = ModIntConfigDef.DASH_CHARGES.define(SERVER_BUILDER);
    public static final ModConfigSpec.IntValue DASH_COOLDOWN = ModIntConfigDef.DASH_COOLDOWN.define(SERVER_BUILDER);
    public static final ModConfigSpec.IntValue DASH_LIGHT_ARMOR_PENALTY = ModIntConfigDef.DASH_LIGHT_ARMOR_PENALTY.define(SERVER_BUILDER);
    public static final ModConfigSpec.IntValue DASH_HEAVY_ARMOR_PENALTY = ModIntConfigDef.DASH_HEAVY_ARMOR_PENALTY.define(SERVER_BUILDER);
    public static final ModConfigSpec.IntValue DEATH_PENALTY = ModIntConfigDef.DEATH_PENALTY.define(SERVER_BUILDER);
    public static final ModConfigSpec.IntValue HEARTH_COOLDOWN = ModIntConfigDef.HEARTH_COOLDOWN.define(SERVER_BUILDER);
    public static final ModConfigSpec.IntValue PARTY_COOLDOWN = ModIntConfigDef.PARTY_COOLDOWN.define(SERVER_BUILDER);
    public static final ModConfigSpec.IntValue HEARTH_DELAY = ModIntConfigDef.HEARTH_DELAY.define(SERVER_BUILDER);

    /**
     * Client toggle for the coordinates display; on by default.
     */
    public static final ModConfigSpec.BooleanValue SHOW_COORDINATES = CLIENT_BUILDER.define("showCoordinates", true);
    public static final ModConfigSpec.BooleanValue SHOW_SWING_TIMER = CLIENT_BUILDER.define("showSwingTimer", true);
    // opacity of the swing timer, 0 (invisible) to 1 (opaque)
    public static final ModConfigSpec.DoubleValue SWING_TIMER_ALPHA = CLIENT_BUILDER.defineInRange("swingTimerAlpha", 0.8, 0.0, 1.0);

    private static final ModConfigSpec SERVER_SPEC = SERVER_BUILDER.build();
    private static final ModConfigSpec CLIENT_SPEC = CLIENT_BUILDER.build();

    /**
     * Must run while the mod is being constructed, so the configs land on this mod's container.
     */
    public static void register() {
        ModContainer container = ModLoadingContext.get().getActiveContainer();
        // The server config is kept per world and sent to clients by NeoForge; the client config
        // stays local.
        container.registerConfig(ModConfig.Type.SERVER, SERVER_SPEC);
        container.registerConfig(ModConfig.Type.CLIENT, CLIENT_SPEC);
    }
}
