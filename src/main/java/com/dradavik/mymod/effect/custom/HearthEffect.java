/*
 * A MobEffect with no ticking or attribute logic of its own. Its two constructors differ only in
 * whether the effect shows the default particles or the given ones.
 */
package com.dradavik.mymod.effect.custom;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Used for both hearth effects: the warm-up (hearthing) and the cooldown after it (hearth
 * fatigue). It adds no behaviour; the hearth logic reacts to it being present or expiring.
 */
public class HearthEffect extends MobEffect {
    public HearthEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    // Shows the given particles around the player while the effect lasts.
    public HearthEffect(MobEffectCategory category, int color, ParticleOptions particle) {
        super(category, color, particle);
    }
}
