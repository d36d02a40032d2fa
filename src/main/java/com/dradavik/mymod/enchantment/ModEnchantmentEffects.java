/*
 * Registers the codec of the life steal entity effect so that enchantment data can name it by
 * type. The register holds the entry until register(eventBus) attaches it to the mod bus; after
 * that the supplier returns the codec, which is used when enchantment data is decoded.
 */
package com.dradavik.mymod.enchantment;

import com.dradavik.mymod.enchantment.custom.LifeStealEnchantmentEffect;
import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Entity effect types used by the data-driven enchantments. The id dradavik:life_steal is the
 * effect "type" written in the life steal enchantment.
 */
public class ModEnchantmentEffects {
    public static final DeferredRegister<MapCodec<? extends EnchantmentEntityEffect>> ENTITY_ENCHANTMENT_EFFECTS =
            DeferredRegister.create(Registries.ENCHANTMENT_ENTITY_EFFECT_TYPE, "dradavik");

    /**
     * The registered value is the codec itself; the effect's behaviour lives in
     * LifeStealEnchantmentEffect.
     */
    public static final Supplier<MapCodec<? extends EnchantmentEntityEffect>> LIFE_STEAL =
            ENTITY_ENCHANTMENT_EFFECTS.register("life_steal", () -> LifeStealEnchantmentEffect.CODEC);

    public static void register(IEventBus eventBus) {
        ENTITY_ENCHANTMENT_EFFECTS.register(eventBus);
    }
}
