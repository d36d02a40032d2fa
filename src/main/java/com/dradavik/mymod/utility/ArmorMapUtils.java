/*
 * Turns four per-piece ints into an EnumMap keyed by ArmorItem.Type.
 */
package com.dradavik.mymod.utility;

import java.util.EnumMap;

import net.minecraft.world.item.ArmorItem;

public class ArmorMapUtils {

    // Builds a value per armor piece, given in the order boots, leggings, chestplate, helmet
    public static EnumMap<ArmorItem.Type, Integer> CreateArmorTypeMap(int boots, int leggings, int chestplate, int helmet) {
        // Only the four types put below get a value; get() on any other type returns null, and
        // unboxing that null to int throws.
        EnumMap<ArmorItem.Type, Integer> map = new EnumMap<>(ArmorItem.Type.class);
        map.put(ArmorItem.Type.BOOTS, boots);
        map.put(ArmorItem.Type.LEGGINGS, leggings);
        map.put(ArmorItem.Type.CHESTPLATE, chestplate);
        map.put(ArmorItem.Type.HELMET, helmet);
        return map;
    }
}
