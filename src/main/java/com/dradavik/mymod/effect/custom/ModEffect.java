/*
 * A plain MobEffect subclass that exposes a public constructor taking a category and a color.
 */
package com.dradavik.mymod.effect.custom;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ModEffect extends MobEffect {
    public ModEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
