// Stand-in for Minecraft's TargetingConditions: only what this mod calls.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    private double range = -1;

    public static TargetingConditions forNonCombat() {
        return new TargetingConditions();
    }

    public TargetingConditions range(double range) {
        this.range = range;
        return this;
    }

    /** A living target other than the source, not a spectator, within range when one is set. */
    public boolean test(LivingEntity source, LivingEntity target) {
        if (source == target || !target.isAlive() || target.isSpectator())
            return false;
        // No visibility scaling and no two-block minimum on the range here, as Minecraft's test
        // applies; nor its line-of-sight check for mobs.
        return range < 0 || source == null || source.distanceTo(target) <= range;
    }
}
