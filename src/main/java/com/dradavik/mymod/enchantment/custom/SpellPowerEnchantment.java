/*
 * Defines a main-hand enchantment for damaging spell staffs, up to level 5, whose level maps to a
 * damage multiplier.
 */
package com.dradavik.mymod.enchantment.custom;

import com.dradavik.mymod.tags.ModTags;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;

public class SpellPowerEnchantment extends Enchantment {

    /**
     * dynamicCost adds its second argument once per level above 1, so at level 5 the allowed cost
     * range is 1+44=45 to 21+80=101.
     */
    public static final Enchantment.EnchantmentDefinition DEFINITION = Enchantment.definition(
            ModTags.Items.DAMAGING_SPELL_STAFF, 10, 5, Enchantment.dynamicCost(1, 11), Enchantment.dynamicCost(21, 20), 1, new EquipmentSlot[]{EquipmentSlot.MAINHAND}
    );

    public SpellPowerEnchantment() {
        super(DEFINITION);
    }

    /**
     * Each level adds 0.1, so level 4 gives 1.4; any other level returns 1.
     */
    public static float GetDamageMultiplier(int enchantmentLevel) {
        return switch (enchantmentLevel) {
            case 1 -> 1.1f;
            case 2 -> 1.2f;
            case 3 -> 1.3f;
            case 4 -> 1.4f;
            case 5 -> 1.5f;
            default -> 1f;
        };
    }
}
