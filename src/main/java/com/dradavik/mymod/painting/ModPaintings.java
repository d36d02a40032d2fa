/*
 * Holds the deferred register for painting variants and hooks it to an event bus, so that its
 * entries are added to the painting variant registry during loading.
 */
package com.dradavik.mymod.painting;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModPaintings {
    /**
     * Painting variants added here register under the "dradavik" namespace once register attaches them
     * to the bus.
     */
    public static final DeferredRegister<PaintingVariant> PAINTING_VARIANTS = DeferredRegister.create(Registries.PAINTING_VARIANT, "dradavik");

    /**
     * ModLoadTest expects every entry of PAINTING_VARIANTS to be bound once this has run on the
     * mod's bus.
     */
    public static void register(IEventBus eventBus){
        PAINTING_VARIANTS.register(eventBus);
    }
}
