// Stand-in for Minecraft's LootContext: the parameters and the randomness of one roll.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

import org.jetbrains.annotations.Nullable;

public record LootContext(LootParams params, RandomSource random) {
    public ServerLevel getLevel() {
        return params.getLevel();
    }

    public RandomSource getRandom() {
        return random;
    }

    @Nullable
    public <T> T getParamOrNull(LootContextParam<T> param) {
        return params.getParameter(param);
    }
}
