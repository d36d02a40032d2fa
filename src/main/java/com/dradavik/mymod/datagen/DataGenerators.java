/*
 * Runs during data generation on the mod event bus and registers one provider for each kind of
 * generated file: recipes, block loot tables, block and item tags, advancements, built-in
 * enchantment entries and item models. Each provider is added with the include flag for its side,
 * so a run that asks only for client or only for server data skips the rest. All providers share
 * the registry lookup future. The block tags provider is created before the item tags provider
 * because the item tags provider reads its contents.
 */
package com.dradavik.mymod.datagen;

import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.datagen.advancements.ModAdvancementGenerator;
import com.dradavik.mymod.datagen.loot.ModBlockLootTables;
import com.dradavik.mymod.enchantment.ModEnchantments;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.data.registries.RegistrySetBuilder;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.AdvancementProvider;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Hands the mod's data providers to the data generator. The item models are client data; the rest
 * is server data.
 */
@EventBusSubscriber(modid = MyMod.MOD_ID, bus = EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        generator.addProvider(event.includeServer(), new ModRecipeProvider(packOutput, lookupProvider));
        // Loot tables come only from ModBlockLootTables, checked against the block loot context.
        // The empty set means no extra tables are required to exist.
        generator.addProvider(event.includeServer(), new LootTableProvider(packOutput, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(ModBlockLootTables::new, LootContextParamSets.BLOCK)), lookupProvider));
        // The mod has no block tags of its own; the item tags provider still needs the block tags.
        BlockTagsProvider blockTagsProvider = generator.addProvider(event.includeServer(),
                new BlockTagsProvider(packOutput, lookupProvider, MyMod.MOD_ID, existingFileHelper) {
                    @Override
                    protected void addTags(HolderLookup.Provider provider) {
                    }
                });
        // contentsGetter lets item tags copy from block tags, which is why the block tags provider
        // is kept in a variable.
        generator.addProvider(event.includeServer(), new ModItemTagGenerator(packOutput, lookupProvider,
                blockTagsProvider.contentsGetter(), existingFileHelper));
        generator.addProvider(event.includeServer(), new AdvancementProvider(packOutput, lookupProvider, existingFileHelper,
                List.of(new ModAdvancementGenerator())));
        // Writes the enchantments that ModEnchantments.bootstrap registers as datapack files. The
        // mod id set limits the output to this mod's namespace.
        generator.addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(packOutput, lookupProvider,
                new RegistrySetBuilder().add(Registries.ENCHANTMENT, ModEnchantments::bootstrap), Set.of(MyMod.MOD_ID)));
        // Item models are client assets, so they are written only when client data is requested.
        generator.addProvider(event.includeClient(), new ModItemModelProvider(packOutput, existingFileHelper));
    }
}
