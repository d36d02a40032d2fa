package com.dradavik.mymod.item.classes;

import com.dradavik.mymod.utility.ArmorMapUtils;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModArmorMaterials implements ArmorMaterial {
    NETHERITE_CHAINMAIL("netherite_chainmail", 27, ArmorMapUtils.CreateArmorTypeMap(1, 4, 5, 2), 15,
            SoundEvents.ARMOR_EQUIP_NETHERITE, 1.0f, 0f,
            () -> Ingredient.of(Items.NETHERITE_INGOT))
            ;

    /**
     * Base durability per armor type. getDurabilityForType multiplies it by the material's
     * multiplier, so an entry of 13 with multiplier 27 gives 351.
     */
    private static final EnumMap<ArmorItem.Type, Integer> HEALTH_BY_TYPE = ArmorMapUtils.CreateArmorTypeMap(13, 15, 16, 11);

    private final String name;
    private final int durabilityMultiplier;
    private final EnumMap<ArmorItem.Type, Integer> protectionMap;
    private final int enchantmentValue;
    private final SoundEvent sound;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repairIngredient;

    private ModArmorMaterials(String name, int durabilityMultiplier, EnumMap<ArmorItem.Type, Integer> protectionValues,
                             int enchantmentValue, SoundEvent sound, float toughness, float knockbackResistance,
                             Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionMap = protectionValues;
        this.enchantmentValue = enchantmentValue;
        this.sound = sound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int getDurabilityForType(ArmorItem.Type type) {
        // Every ArmorItem.Type must have an entry in both maps. A missing entry returns null, and
        // unboxing it throws.
        return HEALTH_BY_TYPE.get(type) * durabilityMultiplier;
    }

    @Override
    public int getDefenseForType(ArmorItem.Type type) {
        return protectionMap.get(type);
    }

    @Override
    public int getEnchantmentValue() {
        return enchantmentValue;
    }

    @Override
    public SoundEvent getEquipSound() {
        return sound;
    }

    @Override
    public Ingredient getRepairIngredient() {
        // The supplier runs on every call, so the ingredient is built when first requested rather
        // than during enum initialisation.
        return repairIngredient.get();
    }

    @Override
    public String getName() {
        // Prefixed with the mod namespace, so NETHERITE_CHAINMAIL reports
        // "dradavik:netherite_chainmail".
        return "dradavik:" + name;
    }

    @Override
    public float getToughness() {
        return toughness;
    }

    @Override
    public float getKnockbackResistance() {
        return knockbackResistance;
    }
}
