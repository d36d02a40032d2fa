/*
 * Defines a main-hand enchantment for items in the spell staff tag whose level, from 1 to 3, maps
 * to a cooldown multiplier.
 */
package com.dradavik.mymod.enchantment.custom;

import com.dradavik.mymod.tags.ModTags;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;

public class QuickCastEnchantment extends Enchantment {

    public static final Enchantment.EnchantmentDefinition DEFINITION = Enchantment.definition(
            ModTags.Items.SPELL_STAFF, 5, 3, Enchantment.dynamicCost(5, 8), Enchantment.dynamicCost(13, 8), 1, new EquipmentSlot[]{EquipmentSlot.MAINHAND}
    );

    public QuickCastEnchantment() {
        super(DEFINITION);
    }

    /**
     * Lower means shorter: a cooldown of 100 times the level-3 value 0.8 gives 80; unknown levels
     * return 1, leaving the cooldown unchanged.
     */
    public static float GetCooldownMultiplier(int enchantmentLevel) {
        return switch (enchantmentLevel) {
            case 1 -> 0.95f;
            case 2 -> 0.9f;
            case 3 -> 0.8f;
            default -> 1f;
        };
    }
}
