// Stand-in for NeoForge's AdvancementProvider: runs advancement generators and writes each
// advancement to data/<ns>/advancement/<path>.json.
package net.neoforged.neoforge.common.data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public class AdvancementProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final ExistingFileHelper existingFileHelper;
    private final List<AdvancementGenerator> generators;
    private final List<AdvancementHolder> built = new ArrayList<>();

    public AdvancementProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, ExistingFileHelper existingFileHelper, List<AdvancementGenerator> generators) {
        this.output = output;
        this.registries = registries;
        this.existingFileHelper = existingFileHelper;
        this.generators = generators;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        built.clear();
        // Waits on the registries and writes everything before returning an already completed
        // future, where NeoForge chains the writes on the registries future and returns their
        // combined future.
        HolderLookup.Provider lookup = registries.join();
        for (AdvancementGenerator generator : generators)
            generator.generate(lookup, holder -> {
                if (built.stream().anyMatch(h -> h.id().equals(holder.id())))
                    throw new IllegalStateException("Duplicate advancement " + holder.id());
                built.add(holder);
                cache.writeJson(output.json("data", "advancement", holder.id()), holder.value().toJson());
            }, existingFileHelper);
        return CompletableFuture.completedFuture(null);
    }

    public List<AdvancementHolder> getBuilt() {
        return built;
    }

    @Override
    public String getName() {
        return "Advancements";
    }

    public interface AdvancementGenerator {
        void generate(HolderLookup.Provider registries, Consumer<AdvancementHolder> saver, ExistingFileHelper existingFileHelper);
    }
}
