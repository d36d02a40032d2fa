/*
 * Fills item tags during data generation. Mod and vanilla armor are sorted into light and heavy
 * groups, each mod weapon family gets its own tag, and mod items are added to the vanilla tags
 * that control trimming, enchanting and armor slots. Mod items are reached through get() on their
 * deferred holders, so addTags relies on item registration having finished.
 */
package com.dradavik.mymod.datagen;

import com.dradavik.mymod.item.ModItems;
import com.dradavik.mymod.tags.ModTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Item tags for the "dradavik" namespace, pairing vanilla and mod armor and weapons.
 */
public class ModItemTagGenerator extends ItemTagsProvider {

    /**
     * The block tag lookup goes to the parent, which uses it when copying block tags into item
     * tags. The tags written here go under the dradavik namespace.
     */
    public ModItemTagGenerator(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> providerCompletableFuture,
                               CompletableFuture<TagsProvider.TagLookup<Block>> tagLookupCompletableFuture, ExistingFileHelper fileHelper) {
        super(packOutput, providerCompletableFuture, tagLookupCompletableFuture, "dradavik", fileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Light armor holds every leather and chainmail piece, the turtle helmet and the four mod
        // netherite chainmail pieces: thirteen items in total.
        tag(ModTags.Items.LIGHT_ARMOR)
                .add(Items.LEATHER_BOOTS, Items.LEATHER_CHESTPLATE, Items.LEATHER_LEGGINGS, Items.LEATHER_HELMET,
                        Items.CHAINMAIL_BOOTS, Items.CHAINMAIL_CHESTPLATE, Items.CHAINMAIL_LEGGINGS,
                        Items.CHAINMAIL_HELMET, Items.TURTLE_HELMET, ModItems.NETHERITE_CHAINMAIL_BOOTS.get(),
                        ModItems.NETHERITE_CHAINMAIL_CHESTPLATE.get(), ModItems.NETHERITE_CHAINMAIL_LEGGINGS.get(),
                        ModItems.NETHERITE_CHAINMAIL_HELMET.get());
        // Heavy armor is vanilla only, with four pieces each of iron, gold, diamond and netherite,
        // sixteen items in all; no mod item is listed.
        tag(ModTags.Items.HEAVY_ARMOR)
                .add(Items.IRON_BOOTS, Items.IRON_CHESTPLATE, Items.IRON_LEGGINGS, Items.IRON_HELMET, Items.GOLDEN_BOOTS,
                        Items.GOLDEN_CHESTPLATE, Items.GOLDEN_LEGGINGS, Items.GOLDEN_HELMET, Items.DIAMOND_BOOTS,
                        Items.DIAMOND_CHESTPLATE, Items.DIAMOND_LEGGINGS, Items.DIAMOND_HELMET, Items.NETHERITE_BOOTS,
                        Items.NETHERITE_CHESTPLATE, Items.NETHERITE_LEGGINGS, Items.NETHERITE_HELMET);
        tag(ModTags.Items.DAMAGING_SPELL_STAFF)
                .add(ModItems.WOODEN_MAGE_STAFF.get(), ModItems.STONE_MAGE_STAFF.get(), ModItems.IRON_MAGE_STAFF.get(),
                        ModItems.GOLDEN_MAGE_STAFF.get(), ModItems.DIAMOND_MAGE_STAFF.get(),
                        ModItems.NETHERITE_MAGE_STAFF.get());
        // Nesting the damaging tag rather than listing its items means any staff added to
        // DAMAGING_SPELL_STAFF also counts as a SPELL_STAFF.
        tag(ModTags.Items.SPELL_STAFF).addTag(ModTags.Items.DAMAGING_SPELL_STAFF);
        tag(ModTags.Items.KATANAS)
                .add(ModItems.WOODEN_KATANA.get(), ModItems.STONE_KATANA.get(), ModItems.IRON_KATANA.get(),
                        ModItems.GOLDEN_KATANA.get(), ModItems.DIAMOND_KATANA.get(), ModItems.NETHERITE_KATANA.get());
        tag(ModTags.Items.BLADES)
                .add(ModItems.WOODEN_BLADE.get(), ModItems.STONE_BLADE.get(), ModItems.IRON_BLADE.get(), ModItems
                        .GOLDEN_BLADE.get(), ModItems.DIAMOND_BLADE.get(), ModItems.NETHERITE_BLADE.get());
        tag(ModTags.Items.SPEARS)
                .add(ModItems.WOODEN_SPEAR.get(), ModItems.STONE_SPEAR.get(), ModItems.IRON_SPEAR.get(), ModItems
                        .GOLDEN_SPEAR.get(), ModItems.DIAMOND_SPEAR.get(), ModItems.NETHERITE_SPEAR.get());
        tag(ModTags.Items.BATTLE_AXES)
                .add(ModItems.WOODEN_BATTLE_AXE.get(), ModItems.STONE_BATTLE_AXE.get(), ModItems.IRON_BATTLE_AXE.get(),
                        ModItems.GOLDEN_BATTLE_AXE.get(), ModItems.DIAMOND_BATTLE_AXE.get(), ModItems
                                .NETHERITE_BATTLE_AXE.get());
        tag(ModTags.Items.WAR_HAMMERS)
                .add(ModItems.WOODEN_WAR_HAMMER.get(), ModItems.STONE_WAR_HAMMER.get(), ModItems.IRON_WAR_HAMMER.get(),
                        ModItems.GOLDEN_WAR_HAMMER.get(), ModItems.DIAMOND_WAR_HAMMER.get(), ModItems
                                .NETHERITE_WAR_HAMMER.get());
        // Adding the five weapon tags to the vanilla sharp-weapon tag lets the enchantments that
        // check it, such as Sharpness, apply to all thirty mod weapons.
        tag(ItemTags.SHARP_WEAPON_ENCHANTABLE).addTags(ModTags.Items.BATTLE_AXES, ModTags.Items.BLADES, ModTags.Items
                .KATANAS, ModTags.Items.SPEARS, ModTags.Items.WAR_HAMMERS);
        // Listing the four pieces here is what lets a smithing table trim them, and it pairs with
        // the trim overrides built in ModItemModelProvider.
        tag(ItemTags.TRIMMABLE_ARMOR)
                .add(ModItems.NETHERITE_CHAINMAIL_BOOTS.get(), ModItems.NETHERITE_CHAINMAIL_CHESTPLATE.get(),
                        ModItems.NETHERITE_CHAINMAIL_LEGGINGS.get(), ModItems.NETHERITE_CHAINMAIL_HELMET.get());
        // Each piece joins the vanilla tag for its own slot, which slot-specific enchantments
        // check when deciding what they can be applied to.
        tag(ItemTags.LEG_ARMOR).add(ModItems.NETHERITE_CHAINMAIL_LEGGINGS.get());
        tag(ItemTags.FOOT_ARMOR).add(ModItems.NETHERITE_CHAINMAIL_BOOTS.get());
        tag(ItemTags.CHEST_ARMOR).add(ModItems.NETHERITE_CHAINMAIL_CHESTPLATE.get());
        tag(ItemTags.HEAD_ARMOR).add(ModItems.NETHERITE_CHAINMAIL_HELMET.get());
    }

    /**
     * Label for this provider in the data generation output.
     */
    @Override
    public String getName() {
        return "Item Tags";
    }
}
