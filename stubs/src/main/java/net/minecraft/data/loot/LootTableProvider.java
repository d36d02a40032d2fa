// Stand-in for Minecraft's LootTableProvider: runs the sub-providers and writes each table to
// data/<ns>/loot_table/<path>.json.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final Set<ResourceKey<LootTable>> requiredTables;
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final Map<ResourceLocation, LootTable> tables = new LinkedHashMap<>();

    public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables, List<SubProviderEntry> subProviders,
                             CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
        this.registries = registries;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        tables.clear();
        // This stub blocks on join() and does all the work before returning a completed future,
        // where Minecraft's provider chains on the registries future. It also never reads the
        // entry's paramSet, so tables are not validated as Minecraft does.
        HolderLookup.Provider lookup = registries.join();
        for (SubProviderEntry entry : subProviders)
            entry.provider().apply(lookup).generate((key, builder) -> {
                if (tables.putIfAbsent(key.location(), builder.build()) != null)
                    throw new IllegalStateException("Duplicate loot table " + key.location());
            });
        for (ResourceKey<LootTable> required : requiredTables)
            if (!tables.containsKey(required.location()))
                throw new IllegalStateException("Missing built-in table: " + required.location());
        tables.forEach((id, table) -> cache.writeJson(output.json("data", "loot_table", id), LootTable.CODEC.encode(table)));
        return CompletableFuture.completedFuture(null);
    }

    public Map<ResourceLocation, LootTable> getTables() {
        return tables;
    }

    @Override
    public String getName() {
        return "Loot Tables";
    }

    public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider, LootContextParamSet paramSet) {
    }
}
