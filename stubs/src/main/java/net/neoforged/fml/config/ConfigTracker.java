// Stand-in for FML's ConfigTracker: every registered mod config; the host loads them all from
// the game directory when the game starts.
package net.neoforged.fml.config;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    private final List<ModConfig> configs = new ArrayList<>();

    public void register(ModConfig config) {
        configs.add(config);
    }

    public List<ModConfig> configs(String modId) {
        return configs.stream().filter(c -> c.getModId().equals(modId)).toList();
    }

    /** Loads each config from gameDir/config, writing the files that are missing. */
    public void loadConfigs(Path gameDir) {
        configs.forEach(c -> c.load(gameDir.resolve("config")));
    }
}
