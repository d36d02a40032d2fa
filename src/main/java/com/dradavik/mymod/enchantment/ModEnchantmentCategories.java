/*
 * Defines two enchantment categories, each admitting items by an instanceof check on the item's
 * class.
 */
package com.dradavik.mymod.enchantment;

import com.dradavik.mymod.item.classes.staves.DamagingStaffItem;
import com.dradavik.mymod.item.classes.staves.StaffItem;

import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ModEnchantmentCategories {

    /**
     * instanceof also admits any subclass of StaffItem.
     */
    public static EnchantmentCategory SPELL_STAFF = EnchantmentCategory.create("spell_staff",
            (item) -> item instanceof StaffItem);

    public static EnchantmentCategory DAMAGING_SPELL_STAFF = EnchantmentCategory.create("damaging_spell_staff",
            (item) -> item instanceof DamagingStaffItem);

}
