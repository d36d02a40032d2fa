/*
 * Generates block loot tables: most blocks drop themselves as an item, while silver ore gets an
 * ore table that drops raw silver. getKnownBlocks reports every block in the ModBlocks.BLOCKS
 * register, and the base provider checks these blocks against the tables added in generate, so a
 * newly registered block also needs an entry there. Ore tables are built through
 * createSilverDrops, which fixes the count range, and createOreDrops, which adds silk touch,
 * Fortune and explosion handling.
 */
package com.dradavik.mymod.datagen.loot;

import com.dradavik.mymod.block.ModBlocks;
import com.dradavik.mymod.item.ModItems;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.neoforged.neoforge.registries.DeferredHolder;

public class ModBlockLootTables extends BlockLootSubProvider {
    public ModBlockLootTables(HolderLookup.Provider registries) {
        // The empty set marks no item as explosion resistant, and all feature flags are enabled so
        // no block is skipped for a disabled feature.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    public void generate() {
        this.dropSelf(ModBlocks.SILVER_BLOCK.get());
        this.dropSelf(ModBlocks.CHISELED_SMOOTH_STONE_BLOCK.get());
        this.dropSelf(ModBlocks.RAW_SILVER_BLOCK.get());
        this.dropSelf(ModBlocks.PORTAL_BLOCK.get());

        this.dropSelf(ModBlocks.QUEST_BOARD.get());

        this.dropSelf(ModBlocks.STONE_WALL_SCONCE.get());
        this.dropSelf(ModBlocks.SOUL_STONE_WALL_SCONCE.get());
        this.dropSelf(ModBlocks.COPPER_WALL_SCONCE.get());
        this.dropSelf(ModBlocks.SOUL_COPPER_WALL_SCONCE.get());
        this.dropSelf(ModBlocks.IRON_WALL_SCONCE.get());
        this.dropSelf(ModBlocks.SOUL_IRON_WALL_SCONCE.get());
        this.dropSelf(ModBlocks.GOLD_WALL_SCONCE.get());

        this.dropSelf(ModBlocks.SOUL_GOLD_WALL_SCONCE.get());
        this.dropSelf(ModBlocks.SILVER_WALL_SCONCE.get());
        this.dropSelf(ModBlocks.SOUL_SILVER_WALL_SCONCE.get());

        // The lambda ignores its block argument and fetches SILVER_ORE again, which is the same
        // block being registered.
        this.add(ModBlocks.SILVER_ORE.get(),
                block -> createSilverDrops(ModBlocks.SILVER_ORE.get(), ModItems.RAW_SILVER.get()));
    }

    /**
     * With silk touch the block drops itself; otherwise it drops a uniform random count between
     * min and max, raised by Fortune's ore bonus, then reduced by explosion decay if an explosion
     * broke it. The silver case gives 1 to 3 raw silver before Fortune.
     */
    protected LootTable.Builder createOreDrops(Block pBlock, Item item, Float min, Float max)
    {
        // lookupOrThrow and the getOrThrow for Fortune below throw if the enchantment registry or
        // Fortune is missing from the lookup given to the constructor.
        HolderLookup.RegistryLookup<Enchantment> registrylookup = this.registries.lookupOrThrow(Registries.ENCHANTMENT);
        return createSilkTouchDispatchTable(
                pBlock, this.applyExplosionDecay(
                        pBlock, LootItem.lootTableItem(item)
                            .apply(
                                    SetItemCountFunction.setCount(UniformGenerator.between(min, max))
                            )
                            .apply(
                                    ApplyBonusCount.addOreBonusCount(
                                            registrylookup.getOrThrow(
                                                    Enchantments.FORTUNE
                                            )
                                    )
                            )
                )
        );
    }

    protected LootTable.Builder createSilverDrops(Block pBlock, Item item)
    {
        // The float literals are boxed to Float to match createOreDrops.
        return createOreDrops(pBlock, item, 1.0f, 3.0f);
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // Unwraps each holder to its block, so this needs the register's entries to be bound to
        // values.
        return ModBlocks.BLOCKS.getEntries().stream().map(DeferredHolder::value).collect(Collectors.toList());
    }
}
