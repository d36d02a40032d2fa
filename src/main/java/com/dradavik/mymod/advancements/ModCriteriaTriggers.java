package com.dradavik.mymod.advancements;

import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.advancements.criteria.DashTrigger;
import com.dradavik.mymod.advancements.criteria.HearthTrigger;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Keeps the custom advancement trigger types registered under the dradavik namespace.
 */
public class ModCriteriaTriggers {
    public static final DeferredRegister<CriterionTrigger<?>> CRITERIA_TRIGGERS = DeferredRegister.create(Registries.TRIGGER_TYPE, MyMod.MOD_ID);

    /**
     * Advancement JSON finds this trigger by the id dradavik:dash, so renaming it breaks existing
     * advancements.
     */
    public static final DeferredHolder<CriterionTrigger<?>, DashTrigger> DASH_TRIGGER =
            CRITERIA_TRIGGERS.register("dash", DashTrigger::new);

    public static final DeferredHolder<CriterionTrigger<?>, HearthTrigger> HEARTH_TRIGGER =
            CRITERIA_TRIGGERS.register("hearth", HearthTrigger::new);

    /**
     * This must run on the mod bus, or DASH_TRIGGER.get() and HEARTH_TRIGGER.get() throw.
     */
    public static void register(IEventBus event) {
        CRITERIA_TRIGGERS.register(event);
    }
}
