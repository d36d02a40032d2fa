// Stand-in for Minecraft's LootContextParamSet: the parameters a kind of loot roll must have.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

/**
 * Lists only required parameters; Minecraft's set also lists the allowed ones.
 */
public record LootContextParamSet(Set<LootContextParam<?>> required) {
}
