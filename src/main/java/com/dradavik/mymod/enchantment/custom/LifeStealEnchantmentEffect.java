/*
 * After an attack, heals the given entity by 2 health with a chance of 2% per enchantment level
 * and plays a spell-cast sound at its position. The unit codec carries no fields, since the effect
 * has no configuration.
 */
package com.dradavik.mymod.enchantment.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.phys.Vec3;

public class LifeStealEnchantmentEffect implements EnchantmentEntityEffect {
    public static final MapCodec<LifeStealEnchantmentEffect> CODEC = MapCodec.unit(LifeStealEnchantmentEffect::new);

    public void apply(ServerLevel level, int enchantmentLevel, EnchantedItemInUse item, Entity entity, Vec3 origin) {
        if (entity instanceof LivingEntity livingentity) {
            // nextFloat lies in [0, 1); at enchantment level 2 the threshold is 0.04, so about 4%
            // of triggers heal.
            if (livingentity.getRandom().nextFloat() < 0.02F * enchantmentLevel) {
                // setHealth clamps to max health, so a full-health wielder gains nothing.
                livingentity.setHealth(livingentity.getHealth() + 2.0F);
                // A null player means every nearby player hears the sound, the wielder included.
                level.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.EVOKER_CAST_SPELL, livingentity.getSoundSource(), 1.0F, 1.0F);
            }
        }

    }

    public MapCodec<? extends EnchantmentEntityEffect> codec() {
        return CODEC;
    }
}
