// Stand-in for Minecraft's CriterionTrigger: only what this mod and the stand-in call.
package net.minecraft.advancements;

import com.mojang.serialization.Codec;

import net.minecraft.server.level.ServerPlayer;

public interface CriterionTrigger<T> {
    Codec<T> codec();

    /**
     * Not per player, unlike Minecraft's, which adds listeners for each player's advancements.
     */
    void addListener(Listener<T> listener);

    void removeListeners();

    default Criterion<T> createCriterion(T instance) {
        return new Criterion<>(this, instance);
    }

    /** A criterion of a loaded advancement waiting for this trigger; run completes it for a player. */
    record Listener<T>(T trigger, AdvancementHolder advancement, String criterion, ServerAdvancements owner) {
        public void run(ServerPlayer player) {
            owner.award(player, advancement, criterion);
        }
    }
}
