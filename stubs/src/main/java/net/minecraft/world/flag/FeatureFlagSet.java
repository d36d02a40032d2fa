// Stand-in for Minecraft's FeatureFlagSet: only what this mod calls (every feature is on here).
package net.minecraft.world.flag;

public class FeatureFlagSet {
}
