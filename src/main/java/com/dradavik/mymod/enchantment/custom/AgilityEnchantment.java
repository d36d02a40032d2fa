/*
 * Defines a legs-slot enchantment for leg armor whose level, from 1 to 3, maps to a dash reduction
 * value, and which cannot share an item with Leap.
 */
package com.dradavik.mymod.enchantment.custom;

import com.dradavik.mymod.enchantment.ModEnchantments;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;

public class AgilityEnchantment extends Enchantment {

    public static final Enchantment.EnchantmentDefinition DEFINITION = Enchantment.definition(
            ItemTags.LEG_ARMOR_ENCHANTABLE, 5, 3, Enchantment.dynamicCost(5, 8), Enchantment.dynamicCost(13, 8), 1, new EquipmentSlot[]{EquipmentSlot.LEGS}
    );

    public AgilityEnchantment() {
        super(DEFINITION);
    }

    /**
     * Levels 1, 2 and 3 give 2, 5 and 7; level 0, negatives and anything above 3 fall to 0, so an
     * unenchanted level can be passed in directly.
     */
    public static int getDashReduction(int enchantmentLevel) {
        return switch (enchantmentLevel) {
            case 1 -> 2;
            case 2 -> 5;
            case 3 -> 7;
            default -> 0;
        };
    }

    @Override
    protected boolean checkCompatibility(Enchantment pOther) {
        return super.checkCompatibility(pOther) && pOther != ModEnchantments.LEAP.get();
    }
}
