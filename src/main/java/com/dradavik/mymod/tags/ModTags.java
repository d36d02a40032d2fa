/*
 * Creates the mod's tag keys when each nested class loads: Items for the item registry and
 * Enchantments for the enchantment registry, each through its own private tag() that puts the name
 * under MyMod's namespace. The keys only name tags; what each tag holds comes from generated data.
 */
package com.dradavik.mymod.tags;

import com.dradavik.mymod.MyMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Tag keys of the "dradavik" namespace. The item tags are filled by ModItemTagGenerator; a tag
 * nobody fills is empty.
 */
public class ModTags {
    public static class Items {
        public static final TagKey<Item> LIGHT_ARMOR = tag("light_armor");
        public static final TagKey<Item> HEAVY_ARMOR = tag("heavy_armor");
        /**
         * The generated spell_staff tag lists only #dradavik:damaging_spell_staff, so an item in
         * DAMAGING_SPELL_STAFF also matches SPELL_STAFF.
         */
        public static final TagKey<Item> SPELL_STAFF = tag("spell_staff");
        public static final TagKey<Item> DAMAGING_SPELL_STAFF = tag("damaging_spell_staff");
        public static final TagKey<Item> KATANAS = tag("katanas");
        public static final TagKey<Item> BLADES = tag("blades");
        public static final TagKey<Item> SPEARS = tag("spears");
        public static final TagKey<Item> BATTLE_AXES = tag("battle_axes");
        public static final TagKey<Item> WAR_HAMMERS = tag("war_hammers");

        private static TagKey<Item> tag(String name) {
            return TagKey.create(Registries.ITEM, MyMod.createResourceLocation(name));
        }
    }

    /**
     * Exclusive sets: ESDash holds the dash enchantments, ESDashing the ones dashing excludes, and
     * ESWeaponEffects the weapon effect enchantments.
     */
    public static class Enchantments {
        /**
         * The slash places these tags in an exclusive_set folder among the enchantment tags.
         */
        public static final TagKey<Enchantment> ESDash = tag("exclusive_set/dash");
        public static final TagKey<Enchantment> ESDashing = tag("exclusive_set/dashing");
        public static final TagKey<Enchantment> ESWeaponEffects = tag("exclusive_set/weapon_effects");

        private static TagKey<Enchantment> tag(String name) {
            return TagKey.create(Registries.ENCHANTMENT, MyMod.createResourceLocation(name));
        }
    }
}
