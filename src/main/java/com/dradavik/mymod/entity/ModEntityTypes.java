/*
 * Registers three projectile entity types, each a 1x1 MISC entity built from its class's
 * constructor, through a deferred register that the mod must pass to its event bus. onClientSetup
 * then binds every type to ThrownItemRenderer, which draws the entity as the item it supplies.
 * Because onClientSetup calls get() on the suppliers, it only works after registration has filled
 * them.
 */
package com.dradavik.mymod.entity;

import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.entity.custom.MagicBoltEntity;
import com.dradavik.mymod.entity.custom.SunlightSpearEntity;
import com.dradavik.mymod.entity.custom.ThrowingKnifeEntity;

import java.util.function.Supplier;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPE_DEFERRED_REGISTER = DeferredRegister.create(Registries.ENTITY_TYPE, "dradavik");

    /**
     * MISC keeps the entity out of mob spawning caps; sized(1, 1) gives a hitbox one block wide
     * and one block tall.
     */
    public static final Supplier<EntityType<ThrowingKnifeEntity>> THROWING_KNIFE = ENTITY_TYPE_DEFERRED_REGISTER.register("throwing_knife",
            () -> EntityType.Builder.<ThrowingKnifeEntity>of(ThrowingKnifeEntity::new, MobCategory.MISC)
                    .sized(1, 1)
                    .build(MyMod.createResourceLocation("throwing_knife").toString()));

    public static final Supplier<EntityType<SunlightSpearEntity>> SUNLIGHT_SPEAR = ENTITY_TYPE_DEFERRED_REGISTER.register("sunlight_spear",
            () -> EntityType.Builder.<SunlightSpearEntity>of(SunlightSpearEntity::new, MobCategory.MISC)
                    .sized(1, 1)
                    .build(MyMod.createResourceLocation("sunlight_spear").toString()));

    public static final Supplier<EntityType<MagicBoltEntity>> MAGIC_BOLT = ENTITY_TYPE_DEFERRED_REGISTER.register("magic_bolt",
            () -> EntityType.Builder.<MagicBoltEntity>of(MagicBoltEntity::new, MobCategory.MISC)
                    .sized(1, 1)
                    .build(MyMod.createResourceLocation("magic_bolt").toString()));



    /**
     * Must receive the mod event bus before registration fires, or the suppliers below throw when
     * get() is called.
     */
    public static void register(IEventBus eventBus){
        ENTITY_TYPE_DEFERRED_REGISTER.register(eventBus);
    }

    /**
     * Renderer classes exist only on the client, so this must run from client setup alone; each
     * entity class must supply an item for ThrownItemRenderer to draw.
     */
    public static void onClientSetup() {
        EntityRenderers.register(ModEntityTypes.THROWING_KNIFE.get(), ThrownItemRenderer::new);
        EntityRenderers.register(ModEntityTypes.SUNLIGHT_SPEAR.get(), ThrownItemRenderer::new);
        EntityRenderers.register(ModEntityTypes.MAGIC_BOLT.get(), ThrownItemRenderer::new);
    }
}
