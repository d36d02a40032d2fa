/*
 * Fills creative-mode tabs as NeoForge builds their contents. registerItems is the one public
 * entry: it is handed an event for one tab at a time and compares that tab with the mod tab and
 * with seven vanilla tab keys to pick a private helper. The mod tab gets every item registered
 * through ModItems.ITEMS, while the vanilla tabs get fixed hand-picked lists. Each helper only
 * calls event.accept, so the order of calls within a helper is the order its entries are added to
 * that tab. No state is kept between calls.
 */
package com.dradavik.mymod.item.creativeTab;

import com.dradavik.mymod.block.ModBlocks;
import com.dradavik.mymod.item.ModItems;
import com.dradavik.mymod.item.classes.CustomTabPopulator;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public class CreativeTabs {

    /**
     * Walks every entry registered through ModItems.ITEMS, so a newly registered item shows up in
     * the mod tab without any change here. An item implementing CustomTabPopulator supplies its
     * own entries through populateItemCategory instead of getting the single default accept.
     */
    private static void registerDradavikTab(BuildCreativeModeTabContentsEvent event) {
        ModItems.ITEMS.getEntries().forEach(itemRegistryObject -> {
            // get() resolves the deferred holder, which needs registration to have finished; by
            // the time tab contents are built the items are registered.
            Item item = itemRegistryObject.get();

            if (item instanceof CustomTabPopulator customTabPopulator) {
                customTabPopulator.populateItemCategory(event);
            } else {
                event.accept(item);
            }
        });
    }

    /**
     * Each accept here and in the other helpers adds that item's entry to the tab being built, in
     * the order written.
     */
    private static void registerBuildingBlocks(BuildCreativeModeTabContentsEvent event) {
        event.accept(ModBlocks.CHISELED_SMOOTH_STONE_BLOCK.asItem());
        event.accept(ModBlocks.SILVER_BLOCK);
    }

    private static void registerNaturalBlocks(BuildCreativeModeTabContentsEvent event) {
        event.accept(ModBlocks.SILVER_ORE);
        event.accept(ModBlocks.RAW_SILVER_BLOCK);
    }

    private static void registerFunctionalBlocks(BuildCreativeModeTabContentsEvent event) {
        event.accept(ModBlocks.STONE_WALL_SCONCE);
        event.accept(ModBlocks.SOUL_STONE_WALL_SCONCE);
        event.accept(ModBlocks.COPPER_WALL_SCONCE);
        event.accept(ModBlocks.SOUL_COPPER_WALL_SCONCE);
        event.accept(ModBlocks.IRON_WALL_SCONCE);
        event.accept(ModBlocks.SOUL_IRON_WALL_SCONCE);
        event.accept(ModBlocks.GOLD_WALL_SCONCE);
        event.accept(ModBlocks.SOUL_GOLD_WALL_SCONCE);
        event.accept(ModBlocks.SILVER_WALL_SCONCE);
        event.accept(ModBlocks.SOUL_SILVER_WALL_SCONCE);
        event.accept(ModBlocks.PORTAL_BLOCK);
    }

    /**
     * Lists a vanilla item as well as mod items, so the vanilla bundle is added again here beside
     * the shulker bundle.
     */
    private static void registerToolsAndUtilities(BuildCreativeModeTabContentsEvent event) {
        event.accept(ModItems.PORTAL_STONE);
        event.accept(Items.BUNDLE);
        event.accept(ModItems.SHULKER_BUNDLE);
    }

    /**
     * Grouped by weapon family, each family listed from wooden to netherite, then throwing knives
     * and the chainmail set; the tab shows them in exactly this sequence.
     */
    private static void registerCombat(BuildCreativeModeTabContentsEvent event) {
        event.accept(ModItems.WOODEN_BATTLE_AXE);
        event.accept(ModItems.STONE_BATTLE_AXE);
        event.accept(ModItems.IRON_BATTLE_AXE);
        event.accept(ModItems.GOLDEN_BATTLE_AXE);
        event.accept(ModItems.DIAMOND_BATTLE_AXE);
        event.accept(ModItems.NETHERITE_BATTLE_AXE);

        event.accept(ModItems.WOODEN_BLADE);
        event.accept(ModItems.STONE_BLADE);
        event.accept(ModItems.IRON_BLADE);
        event.accept(ModItems.GOLDEN_BLADE);
        event.accept(ModItems.DIAMOND_BLADE);
        event.accept(ModItems.NETHERITE_BLADE);

        event.accept(ModItems.WOODEN_KATANA);
        event.accept(ModItems.STONE_KATANA);
        event.accept(ModItems.IRON_KATANA);
        event.accept(ModItems.GOLDEN_KATANA);
        event.accept(ModItems.DIAMOND_KATANA);
        event.accept(ModItems.NETHERITE_KATANA);

        event.accept(ModItems.WOODEN_MAGE_STAFF);
        event.accept(ModItems.STONE_MAGE_STAFF);
        event.accept(ModItems.IRON_MAGE_STAFF);
        event.accept(ModItems.GOLDEN_MAGE_STAFF);
        event.accept(ModItems.DIAMOND_MAGE_STAFF);
        event.accept(ModItems.NETHERITE_MAGE_STAFF);

        event.accept(ModItems.WOODEN_SPEAR);
        event.accept(ModItems.STONE_SPEAR);
        event.accept(ModItems.IRON_SPEAR);
        event.accept(ModItems.GOLDEN_SPEAR);
        event.accept(ModItems.DIAMOND_SPEAR);
        event.accept(ModItems.NETHERITE_SPEAR);

        event.accept(ModItems.WOODEN_WAR_HAMMER);
        event.accept(ModItems.STONE_WAR_HAMMER);
        event.accept(ModItems.IRON_WAR_HAMMER);
        event.accept(ModItems.GOLDEN_WAR_HAMMER);
        event.accept(ModItems.DIAMOND_WAR_HAMMER);
        event.accept(ModItems.NETHERITE_WAR_HAMMER);

        event.accept(ModItems.FLINT_THROWING_KNIFE);
        event.accept(ModItems.IRON_THROWING_KNIFE);
        event.accept(ModItems.OBSIDIAN_THROWING_KNIFE);

        event.accept(ModItems.NETHERITE_CHAINMAIL_HELMET);
        event.accept(ModItems.NETHERITE_CHAINMAIL_CHESTPLATE);
        event.accept(ModItems.NETHERITE_CHAINMAIL_LEGGINGS);
        event.accept(ModItems.NETHERITE_CHAINMAIL_BOOTS);
    }

    private static void registerFoodAndDrinks(BuildCreativeModeTabContentsEvent event) {
        event.accept(ModItems.BEEF_STEW);
    }

    private static void registerIngredients(BuildCreativeModeTabContentsEvent event) {
        event.accept(ModItems.RAW_SILVER);
        event.accept(ModItems.SILVER_NUGGET);
        event.accept(ModItems.SILVER_INGOT);
        event.accept(ModItems.CHAIN_SHEET);
    }

    /**
     * Runs once for each tab's build event. Vanilla tabs are compared with == on their keys, which
     * works because ResourceKey instances are interned and CreativeModeTabs holds those same
     * instances. A tab has one key, so at most one of the vanilla branches below runs for a given
     * call.
     */
    public static void registerItems(BuildCreativeModeTabContentsEvent event) {
        ResourceKey<CreativeModeTab> tabKey = event.getTabKey();
        // The key is resolved to the registered tab object so the mod tab can be compared by
        // identity in the next check.
        CreativeModeTab currentTab = BuiltInRegistries.CREATIVE_MODE_TAB.get(tabKey);

        // The mod tab is matched by its registered object. DRADAVIK_TAB must already be bound, which
        // holds once DradavikCreativeTab.register has run.
        if (currentTab == DradavikCreativeTab.DRADAVIK_TAB.get()) {
            registerDradavikTab(event);
        }

        // The checks are separate ifs rather than an else chain; since the keys differ, only one
        // can be true for a given event.
        if (tabKey == CreativeModeTabs.BUILDING_BLOCKS) {
            registerBuildingBlocks(event);
        }

        if (tabKey == CreativeModeTabs.NATURAL_BLOCKS) {
            registerNaturalBlocks(event);
        }

        if (tabKey == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            registerFunctionalBlocks(event);
        }

        if (tabKey == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            registerToolsAndUtilities(event);
        }

        if (tabKey == CreativeModeTabs.COMBAT) {
            registerCombat(event);
        }

        if (tabKey == CreativeModeTabs.FOOD_AND_DRINKS) {
            registerFoodAndDrinks(event);
        }

        if (tabKey == CreativeModeTabs.INGREDIENTS) {
            registerIngredients(event);
        }
    }
}
