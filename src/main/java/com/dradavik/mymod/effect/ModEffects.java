/*
 * Declares the mod's status effects in a deferred register for the "dradavik" namespace and hands
 * that register to the mod event bus, which creates them when registration fires. Two are
 * HearthEffect instances (one with gust particles, one with none), and two are ModEffect instances
 * that change max health by a flat -2 or +2. The holders are bound only after register(eventBus)
 * has run and registration has happened.
 */
package com.dradavik.mymod.effect;

import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.effect.custom.HearthEffect;
import com.dradavik.mymod.effect.custom.ModEffect;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {
    private static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, "dradavik");

    public static final Holder<MobEffect> HEARTHING = MOB_EFFECTS.register("hearthing",
            () -> new HearthEffect(MobEffectCategory.NEUTRAL, 0xFFFFFF, ParticleTypes.SMALL_GUST));
    public static final Holder<MobEffect> HEARTH_FATIGUE = MOB_EFFECTS.register("hearth_fatigue",
            () -> new HearthEffect(MobEffectCategory.NEUTRAL, 0x000000));

    /**
     * Each modifier has its own id, so curse and blessing can be active together; ADD_VALUE sums
     * them to a net change of zero.
     */
    public static final Holder<MobEffect> CURSED = MOB_EFFECTS.register("cursed",
            () -> new ModEffect(MobEffectCategory.HARMFUL, 0xCC0066).addAttributeModifier(Attributes.MAX_HEALTH, MyMod.createResourceLocation("effect.curse.health"), -2, AttributeModifier.Operation.ADD_VALUE));
    public static final Holder<MobEffect> BLESSED = MOB_EFFECTS.register("blessed",
            () -> new ModEffect(MobEffectCategory.BENEFICIAL, 0xFEFCE7).addAttributeModifier(Attributes.MAX_HEALTH, MyMod.createResourceLocation("effect.bless.health"), 2, AttributeModifier.Operation.ADD_VALUE));

    /**
     * Must be called with the mod event bus during mod construction, before registration fires, or
     * the holders above are never bound.
     */
    public static void register(IEventBus eventBus){
        MOB_EFFECTS.register(eventBus);
    }
}
