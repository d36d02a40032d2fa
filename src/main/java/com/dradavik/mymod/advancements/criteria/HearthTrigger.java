/*
 * Advancement trigger for the hearth event that carries no value of its own. A criterion can
 * filter only by the optional player predicate, which SimpleCriterionTrigger checks before calling
 * matches. Because matches always returns true, every criterion that passes that predicate is
 * granted. hearthed builds a criterion through ModCriteriaTriggers.HEARTH_TRIGGER, so the holder
 * must be registered first.
 */
package com.dradavik.mymod.advancements.criteria;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.dradavik.mymod.advancements.ModCriteriaTriggers;

import java.util.Optional;

import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

public class HearthTrigger extends SimpleCriterionTrigger<HearthTrigger.HearthTriggerInstance> {
    public void trigger(ServerPlayer player) {
        // The unbound method reference serves as the predicate over each listening instance.
        trigger(player, HearthTriggerInstance::matches);
    }

    @Override
    public Codec<HearthTrigger.HearthTriggerInstance> codec() {
        return HearthTrigger.HearthTriggerInstance.CODEC;
    }

    /**
     * The only field is the player predicate, stored under the JSON key "player".
     */
    public record HearthTriggerInstance(Optional<ContextAwarePredicate> player) implements SimpleInstance {
        public static final Codec<HearthTrigger.HearthTriggerInstance> CODEC = RecordCodecBuilder.create(instance ->
                instance.group(
                        EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(HearthTriggerInstance::player)
                ).apply(instance, HearthTrigger.HearthTriggerInstance::new));

        public static Criterion<HearthTrigger.HearthTriggerInstance> hearthed() {
            return ModCriteriaTriggers.HEARTH_TRIGGER.get().createCriterion(
                    new HearthTrigger.HearthTriggerInstance(Optional.empty()));
        }

        public boolean matches() {
            return true;
        }
    }
}
