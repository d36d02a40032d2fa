// Stand-in for Minecraft's FeatureFlagRegistry: only what this mod calls (no experimental features here).
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
    public FeatureFlagSet allFlags() {
        return new FeatureFlagSet();
    }
}
