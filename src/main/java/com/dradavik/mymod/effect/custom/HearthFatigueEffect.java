/*
 * Defines a mob effect that counts as neither beneficial nor harmful, tinted pure red.
 */
package com.dradavik.mymod.effect.custom;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class HearthFatigueEffect extends MobEffect {
    public HearthFatigueEffect() {
        super(MobEffectCategory.NEUTRAL, 0xFF0000);
    }
}
