package com.dradavik.mymod.item.creativeTab;

import com.dradavik.mymod.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Declares the mod's own creative tab under the "dradavik" namespace. The icon supplier is lazy, so
 * SILVER_INGOT is read only when the icon is drawn.
 */
public class DradavikCreativeTab {

    public static final String DRADAVIK_TAB_NAME = "dradavik_tab";

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "dradavik");

    public static Supplier<CreativeModeTab> DRADAVIK_TAB = CREATIVE_MODE_TABS.register(DRADAVIK_TAB_NAME, () -> CreativeModeTab.builder()
            .title(Component.translatable("item_group.dradavik.dradavik_tab"))
            .icon(() -> new ItemStack(ModItems.SILVER_INGOT.get())).build());

    /**
     * Must receive the mod event bus during construction, or DRADAVIK_TAB has no value when tabs are
     * built.
     */
    public static void register(IEventBus event) {
        CREATIVE_MODE_TABS.register(event);
    }
}
