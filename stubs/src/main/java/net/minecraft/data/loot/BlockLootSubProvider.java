// Stand-in for Minecraft's BlockLootSubProvider: a loot table for every known block, under
// <namespace>:blocks/<path>.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.AlternativesEntry;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected final HolderLookup.Provider registries;
    private final Set<Item> explosionResistant;
    private final Map<ResourceKey<LootTable>, LootTable.Builder> map = new LinkedHashMap<>();

    /**
     * The enabledFeatures argument is ignored in this stub, while Minecraft's BlockLootSubProvider
     * keeps it and only generates tables for blocks whose features are enabled.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.explosionResistant = explosionResistant;
        this.registries = registries;
    }

    protected abstract void generate();

    protected abstract Iterable<Block> getKnownBlocks();

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        generate();
        // Every known block must have a table under blocks/<path> or this throws. Minecraft's
        // version reads each block's own loot table key, skips blocks that have no loot table, and
        // handles a shared key only once.
        for (Block block : getKnownBlocks()) {
            ResourceKey<LootTable> key = lootTable(block);
            LootTable.Builder builder = map.remove(key);
            if (builder == null)
                throw new IllegalStateException("Missing loottable '" + key.location() + "' for '" + BuiltInRegistries.BLOCK.getKey(block) + "'");
            output.accept(key, builder);
        }
        if (!map.isEmpty())
            throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }

    private static ResourceKey<LootTable> lootTable(Block block) {
        return ResourceKey.create(Registries.LOOT_TABLE, BuiltInRegistries.BLOCK.getKey(block).withPrefix("blocks/"));
    }

    protected void add(Block block, Function<Block, LootTable.Builder> factory) {
        add(block, factory.apply(block));
    }

    protected void add(Block block, LootTable.Builder builder) {
        map.put(lootTable(block), builder);
    }

    protected void dropSelf(Block block) {
        add(block, createSingleItemTable(block));
    }

    protected LootTable.Builder createSingleItemTable(ItemLike item) {
        LootPool.Builder pool = LootPool.lootPool().add(LootItem.lootTableItem(item));
        return LootTable.lootTable().withPool(explosionResistant.contains(item.asItem()) ? pool : pool.when(ExplosionCondition.survivesExplosion()));
    }

    protected <T extends FunctionUserBuilder<T>> T applyExplosionDecay(ItemLike item, T builder) {
        return explosionResistant.contains(item.asItem()) ? builder : builder.apply(ApplyExplosionDecay.explosionDecay());
    }

    /** The block itself with silk touch, otherwise the given entry. */
    protected LootTable.Builder createSilkTouchDispatchTable(Block block, LootPoolEntryContainer.Builder<?> otherwise) {
        return LootTable.lootTable().withPool(LootPool.lootPool().add(AlternativesEntry.alternatives(
                LootItem.lootTableItem(block).when(MatchTool.toolHasEnchantment(Enchantments.SILK_TOUCH)), otherwise)));
    }
}
