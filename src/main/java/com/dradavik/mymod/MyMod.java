package com.dradavik.mymod;

import com.mojang.logging.LogUtils;
import com.dradavik.mymod.advancements.ModCriteriaTriggers;
import com.dradavik.mymod.attachments.ModAttachments;
import com.dradavik.mymod.block.ModBlocks;
import com.dradavik.mymod.block.entity.ModBlockEntities;
import com.dradavik.mymod.config.Config;
import com.dradavik.mymod.effect.ModEffects;
import com.dradavik.mymod.enchantment.ModEnchantmentEffects;
import com.dradavik.mymod.entity.ModEntityTypes;
import com.dradavik.mymod.item.ModArmorMaterials;
import com.dradavik.mymod.item.ModDataComponents;
import com.dradavik.mymod.item.ModItems;
import com.dradavik.mymod.item.creativeTab.CreativeTabs;
import com.dradavik.mymod.item.creativeTab.DradavikCreativeTab;
import com.dradavik.mymod.network.ModNetworking;
import com.dradavik.mymod.painting.ModPaintings;
import com.dradavik.mymod.recipe.ModRecipes;
import com.dradavik.mymod.screen.ModMenuTypes;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

// The value here should match an entry in the META-INF/neoforge.mods.toml file
@Mod(MyMod.MOD_ID)
public class MyMod {
    // Define mod id in a common place for everything to reference
    public static final String MOD_ID = "dradavik";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();

    // The constructor for the mod class is the first code that is run when your mod is loaded.
    // FML will recognize some parameter types like IEventBus or ModContainer and pass them in automatically.
    public MyMod(IEventBus modEventBus, ModContainer modContainer) {
        // Config setup
        Config.register();

        // Register stuff registers
        ModArmorMaterials.register(modEventBus);
        // Each DeferredRegister is attached to the mod bus here; a holder whose register is never
        // attached stays unbound, and calling get() on it throws.
        ModAttachments.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModCriteriaTriggers.register(modEventBus);
        ModDataComponents.register(modEventBus);
        ModEffects.register(modEventBus);
        ModEntityTypes.register(modEventBus);
        ModEnchantmentEffects.register(modEventBus);
        ModItems.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModPaintings.register(modEventBus);
        ModRecipes.register(modEventBus);

        // Register creative tab
        DradavikCreativeTab.register(modEventBus);

        // Event listeners
        modEventBus.addListener(CreativeTabs::registerItems);
        // addListener works out the event type from the method's single parameter, so
        // registerPayload must keep taking the payload registration event as its only argument.
        modEventBus.addListener(ModNetworking::registerPayload);
    }

    /**
     * Builds an id in this mod's namespace, e.g. "dash" gives dradavik:dash. The path must use valid
     * resource path characters, or fromNamespaceAndPath throws.
     */
    public static ResourceLocation createResourceLocation(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
