/*
 * Defines a legs-slot enchantment for leg armor whose level, from 1 to 3, maps to a fractional
 * dash height bonus, using the same weight, level cap and costs as Agility.
 */
package com.dradavik.mymod.enchantment.custom;

import com.dradavik.mymod.enchantment.ModEnchantments;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;

public class LeapEnchantment extends Enchantment {

    public static final Enchantment.EnchantmentDefinition DEFINITION = Enchantment.definition(
            ItemTags.LEG_ARMOR_ENCHANTABLE, 5, 3, Enchantment.dynamicCost(5, 8), Enchantment.dynamicCost(13, 8), 1, new EquipmentSlot[]{EquipmentSlot.LEGS}
    );

    public LeapEnchantment() {
        super(DEFINITION);
    }

    /**
     * The step from level 2 to 3 doubles the bonus, 0.2 to 0.4, rather than adding 0.1;
     * out-of-range levels return 0.0.
     */
    public static double getDashHeightBonus(int enchantmentLevel) {
        return switch (enchantmentLevel) {
            case 1 -> 0.1;
            case 2 -> 0.2;
            case 3 -> 0.4;
            default -> 0.0;
        };
    }

    @Override
    protected boolean checkCompatibility(Enchantment pOther) {
        // Agility applies the same exclusion, so the pair cannot coexist on one item.
        return super.checkCompatibility(pOther) && pOther != ModEnchantments.AGILITY.get();
    }
}
