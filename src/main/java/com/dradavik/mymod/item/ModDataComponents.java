/*
 * Declares three item data component types on one deferred register: a quest id, a portal position
 * and sized bundle contents. They become registered only after register is called with the mod
 * event bus. Until then, calling get on the holders fails.
 */
package com.dradavik.mymod.item;

import com.dradavik.mymod.item.components.SizedBundleContents;

import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.util.ExtraCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Item data components under the "dradavik" namespace. Each one pairs a save codec with a network
 * codec, and the two must describe the same value.
 */
public class ModDataComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPES =
            DeferredRegister.create(BuiltInRegistries.DATA_COMPONENT_TYPE, "dradavik");


    /**
     * Only values from 0 to 255 can be saved with the unsigned byte codec. The network codec,
     * however, carries any int.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> QUEST_ID =
            DATA_COMPONENT_TYPES.register("quest_id",
                    () -> DataComponentType.<Integer>builder()
                            .persistent(ExtraCodecs.UNSIGNED_BYTE)
                            .networkSynchronized(ByteBufCodecs.INT)
                            .build());

    /**
     * A GlobalPos pairs a dimension with a block position, so the saved portal location also
     * records which level it is in.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<GlobalPos>> PORTAL_POSITION =
            DATA_COMPONENT_TYPES.register("portal_position",
                    () -> DataComponentType.<GlobalPos>builder()
                            .persistent(GlobalPos.CODEC)
                            .networkSynchronized(GlobalPos.STREAM_CODEC)
                            .build());

    /**
     * Bundle contents use the codecs defined on SizedBundleContents itself for both saving and
     * syncing.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<SizedBundleContents>> SIZED_BUNDLE_CONTENTS =
            DATA_COMPONENT_TYPES.register("sized_bundle_contents",
                    () -> DataComponentType.<SizedBundleContents>builder()
                            .persistent(SizedBundleContents.CODEC)
                            .networkSynchronized(SizedBundleContents.STREAM_CODEC)
                            .build());

    /**
     * Call this once with the mod event bus during mod construction, before registries are built.
     */
    public static void register(IEventBus eventBus) {
        DATA_COMPONENT_TYPES.register(eventBus);
    }
}
