// Stand-in for Minecraft's LootContextParamSets: only what this mod calls.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
    public static final LootContextParamSet EMPTY = new LootContextParamSet(Set.of());
    /**
     * Requires only the tool; Minecraft's block set also requires origin and block state.
     */
    public static final LootContextParamSet BLOCK = new LootContextParamSet(Set.of(LootContextParams.TOOL));
}
