// Stand-in for Minecraft's CreativeModeTabs: the vanilla tabs this mod adds to.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = register("building_blocks", "buildingBlocks");
    public static final ResourceKey<CreativeModeTab> NATURAL_BLOCKS = register("natural_blocks", "natural");
    public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = register("functional_blocks", "functional");
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = register("tools_and_utilities", "tools");
    public static final ResourceKey<CreativeModeTab> COMBAT = register("combat", "combat");
    public static final ResourceKey<CreativeModeTab> FOOD_AND_DRINKS = register("food_and_drinks", "foodAndDrink");
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = register("ingredients", "ingredients");

    private static ResourceKey<CreativeModeTab> register(String name, String titleKey) {
        ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace(name));
        // These tabs get only a title: their icon is the empty stack and they list no vanilla
        // items. Minecraft also has more tabs than the ones made here.
        BuiltInRegistries.CREATIVE_MODE_TAB.register(key, CreativeModeTab.builder().title(Component.translatable("itemGroup." + titleKey)).build());
        return key;
    }

    /** Fills every registered tab, vanilla and modded (the loader's last setup step on the client). */
    public static void buildAllTabContents() {
        BuiltInRegistries.CREATIVE_MODE_TAB.forEach(CreativeModeTab::buildContents);
    }
}
