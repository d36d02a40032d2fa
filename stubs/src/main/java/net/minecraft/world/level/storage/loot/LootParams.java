// Stand-in for Minecraft's LootParams: what a loot roll knows (level, tool, position, ...).
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

import org.jetbrains.annotations.Nullable;

public class LootParams {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;

    private LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params) {
        this.level = level;
        this.params = params;
    }

    public ServerLevel getLevel() {
        return level;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getParameter(LootContextParam<T> param) {
        return (T) params.get(param);
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public <T> Builder withParameter(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        /** Checks that every parameter the set requires was given. */
        public LootParams create(LootContextParamSet set) {
            // Only the required parameters are checked; Minecraft's create also throws when a
            // parameter is given that the set does not allow.
            for (LootContextParam<?> required : set.required())
                if (!params.containsKey(required))
                    throw new IllegalArgumentException("Missing required loot parameter " + required.name());
            return new LootParams(level, Map.copyOf(params));
        }
    }
}
