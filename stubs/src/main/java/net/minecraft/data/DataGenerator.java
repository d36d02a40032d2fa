// Stand-in for Minecraft's DataGenerator: the providers of a run, each run in the order added.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path root) {
        this.output = new PackOutput(root);
    }

    public PackOutput getPackOutput() {
        return output;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            if (providers.stream().anyMatch(p -> p.getName().equals(provider.getName())))
                throw new IllegalStateException("Duplicate data provider " + provider.getName());
            providers.add(provider);
        }
        return provider;
    }

    public List<DataProvider> getProviders() {
        return providers;
    }

    /**
     * Minecraft's run() takes no output; it builds a hash cache and writes through that.
     */
    public void run(CachedOutput cache) {
        providers.forEach(p -> p.run(cache).join());
    }
}
