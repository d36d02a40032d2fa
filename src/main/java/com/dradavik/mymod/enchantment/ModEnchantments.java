/*
 * Defines resource keys for six enchantments and, in the registry bootstrap, builds each
 * definition from item tags, weight, max level, cost curves, anvil cost and equipment slots, then
 * registers it under its key. Gameplay code shares only the keys and resolves them against a level
 * through getEnchantmentHolder, which reads the level's dynamic registry.
 */
package com.dradavik.mymod.enchantment;

import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.enchantment.custom.LifeStealEnchantmentEffect;
import com.dradavik.mymod.tags.ModTags;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentTarget;
import net.minecraft.world.level.Level;

public class ModEnchantments {
    public static final ResourceKey<Enchantment> AGILITY = ResourceKey.create(Registries.ENCHANTMENT, MyMod.createResourceLocation("agility"));
    public static final ResourceKey<Enchantment> DASHING = ResourceKey.create(Registries.ENCHANTMENT, MyMod.createResourceLocation("dashing"));
    public static final ResourceKey<Enchantment> LIFE_STEAL = ResourceKey.create(Registries.ENCHANTMENT, MyMod.createResourceLocation("life_steal"));
    public static final ResourceKey<Enchantment> LEAP = ResourceKey.create(Registries.ENCHANTMENT, MyMod.createResourceLocation("leap"));

    public static final ResourceKey<Enchantment> QUICK_CAST = ResourceKey.create(Registries.ENCHANTMENT, MyMod.createResourceLocation("quick_cast"));
    public static final ResourceKey<Enchantment> SPELL_POWER = ResourceKey.create(Registries.ENCHANTMENT, MyMod.createResourceLocation("spell_power"));

    /**
     * Returns empty when the level has no enchantment registry or the key is not present in it, so
     * callers must handle absence.
     */
    public static Optional<Holder.Reference<Enchantment>> getEnchantmentHolder(final Level level, final ResourceKey<Enchantment> key) {
        return level.registryAccess().registry(Registries.ENCHANTMENT).flatMap(registry -> registry.getHolder(key));
    }


    public static void bootstrap(BootstrapContext<Enchantment> context) {
        HolderGetter<Enchantment> enchantment = context.lookup(Registries.ENCHANTMENT);
        HolderGetter<Item> items = context.lookup(Registries.ITEM);
        //Equipment
        register(context, AGILITY, Enchantment.enchantment(Enchantment.definition(items.getOrThrow(ItemTags.LEG_ARMOR_ENCHANTABLE), 5, 3, Enchantment.dynamicCost(5, 8), Enchantment.dynamicCost(13, 8), 1, EquipmentSlotGroup.LEGS)).exclusiveWith(enchantment.getOrThrow(ModTags.Enchantments.ESDash)));
        // definition arguments are supported items, weight, max level, min cost, max cost, anvil
        // cost and slots; dynamicCost(25, 25) at the only level gives both costs 25, on feet only.
        register(context, DASHING, Enchantment.enchantment(Enchantment.definition(items.getOrThrow(ItemTags.FOOT_ARMOR_ENCHANTABLE), 2, 1, Enchantment.dynamicCost(25, 25), Enchantment.dynamicCost(25, 25), 2, EquipmentSlotGroup.FEET)).exclusiveWith(enchantment.getOrThrow(ModTags.Enchantments.ESDashing)));
        // The first tag lists supported items and the second the primary items; the POST_ATTACK
        // effect fires when the attacker holds the enchantment and applies to the attacker, so the
        // wielder is healed, not the target.
        register(context, LIFE_STEAL, Enchantment.enchantment(Enchantment.definition(items.getOrThrow(ItemTags.WEAPON_ENCHANTABLE), items.getOrThrow(ItemTags.SHARP_WEAPON_ENCHANTABLE), 2, 2, Enchantment.dynamicCost(10, 12), Enchantment.dynamicCost(22, 12), 2, EquipmentSlotGroup.MAINHAND)).exclusiveWith(enchantment.getOrThrow(ModTags.Enchantments.ESWeaponEffects)).withEffect(EnchantmentEffectComponents.POST_ATTACK, EnchantmentTarget.ATTACKER, EnchantmentTarget.ATTACKER, new LifeStealEnchantmentEffect()));
        // Uses the same numbers as AGILITY: max level 3, min cost 5/13/21 and max cost 13/21/29,
        // each max being min plus 8.
        register(context, LEAP, Enchantment.enchantment(Enchantment.definition(items.getOrThrow(ItemTags.LEG_ARMOR_ENCHANTABLE), 5, 3, Enchantment.dynamicCost(5, 8), Enchantment.dynamicCost(13, 8), 1, EquipmentSlotGroup.LEGS)).exclusiveWith(enchantment.getOrThrow(ModTags.Enchantments.ESDash)));

        // Has no exclusiveWith, so it can be combined with any other enchantment the staff
        // accepts.
        register(context, QUICK_CAST, Enchantment.enchantment(Enchantment.definition(items.getOrThrow(ModTags.Items.SPELL_STAFF), 5, 3, Enchantment.dynamicCost(5, 8), Enchantment.dynamicCost(13, 8), 1, EquipmentSlotGroup.MAINHAND)));
        // Weight 10 makes it twice as common as the weight-5 entries; over five levels min cost
        // runs 1, 12, 23, 34, 45 and max cost 21, 41, 61, 81, 101.
        register(context, SPELL_POWER, Enchantment.enchantment(Enchantment.definition(items.getOrThrow(ModTags.Items.DAMAGING_SPELL_STAFF), 10, 5, Enchantment.dynamicCost(1, 11), Enchantment.dynamicCost(21, 20), 1, EquipmentSlotGroup.MAINHAND)));
    }

    /**
     * build uses the key's location for the description, giving the translation key
     * enchantment.<namespace>.<path>.
     */
    private static void register(BootstrapContext<Enchantment> context, ResourceKey<Enchantment> key, Enchantment.Builder builder){
        context.register(key, builder.build(key.location()));
    }
}
