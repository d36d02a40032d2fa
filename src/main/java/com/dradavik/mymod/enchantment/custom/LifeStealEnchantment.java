/*
 * Defines a rare main-hand weapon enchantment, capped at level 2, that after an attack on a living
 * target may heal the attacker, and which excludes Fire Aspect.
 */
package com.dradavik.mymod.enchantment.custom;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public class LifeStealEnchantment extends Enchantment {
    public static final EquipmentSlot[] EQUIPMENT_SLOTS = new EquipmentSlot[]{EquipmentSlot.MAINHAND};
    public static final EnchantmentDefinition DEFINITION = Enchantment.definition(
            ItemTags.WEAPON_ENCHANTABLE, 1, 2, Enchantment.dynamicCost(10, 12), Enchantment.dynamicCost(22, 12), 1, new EquipmentSlot[]{EquipmentSlot.MAINHAND}
    );

    public LifeStealEnchantment() { super(DEFINITION); }

    public void doPostAttack(LivingEntity pUser, Entity pTarget, int pLevel) {
        // The level is read from the main-hand item rather than taken from pLevel, so the roll
        // follows whatever is held at the time of the call.
        int enchantmentLevel = pUser.getMainHandItem().getEnchantmentLevel(this);
        // The chance is 2% per level: at level 2 the roll must fall below 0.04, and at level 0 it
        // never passes because nextFloat is never negative.
        if (pTarget instanceof LivingEntity && pUser.getRandom().nextFloat() < 0.02F * (float) enchantmentLevel) {
            // Heals 2 health, one heart; vanilla setHealth clamps the result at max health.
            pUser.setHealth(pUser.getHealth() + 2);
        }
    }

    @Override
    protected boolean checkCompatibility(Enchantment pOther) {
        return super.checkCompatibility(pOther) && pOther != Enchantments.FIRE_ASPECT;
    }
}
