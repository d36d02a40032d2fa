// Stand-in for Minecraft's ContextAwarePredicate: a test on the player of a criterion.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;

/**
 * Tests the player directly, unlike Minecraft's, which checks loot conditions.
 */
public record ContextAwarePredicate(EntityPredicate entity) {
    public boolean matches(ServerPlayer player) {
        return entity.matches(player);
    }
}
