/*
 * Weapon item that passes its tier and properties to WeaponItem with the WAR_HAMMER weapon type
 * and adds nothing else.
 */
package com.dradavik.mymod.item.custom;

import com.dradavik.mymod.item.classes.WeaponItem;
import com.dradavik.mymod.utility.WeaponTypes;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public class WarHammerItem extends WeaponItem {
    public WarHammerItem(Tier tier, Item.Properties properties) {
        super(tier, properties, WeaponTypes.WAR_HAMMER);
    }

}
