/*
 * Blade item: a WeaponItem of the given tier and properties, fixed to WeaponTypes.BLADE, with
 * everything else inherited.
 */
package com.dradavik.mymod.item.custom;

import com.dradavik.mymod.item.classes.WeaponItem;
import com.dradavik.mymod.utility.WeaponTypes;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public class BladeItem extends WeaponItem {

    public BladeItem(Tier tier, Item.Properties properties) {
        super(tier, properties, WeaponTypes.BLADE);
    }
}
