/*
 * Advancement trigger for dashes that carries the player's dash cooldown as its value. A criterion
 * can require the cooldown to be strictly above greater_than, strictly below less_than, or both.
 * trigger hands the cooldown to SimpleCriterionTrigger, which checks each listening criterion's
 * player predicate and then its matches. The static factories build criteria through
 * ModCriteriaTriggers.DASH_TRIGGER, so they can only run after that holder is registered.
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

public class DashTrigger extends SimpleCriterionTrigger<DashTrigger.DashTriggerInstance> {
    /**
     * These strings are the JSON field names the codec reads and writes, so renaming them breaks
     * existing advancement files.
     */
    private static final String GREATER_KEY = "greater_than";
    private static final String LESS_KEY = "less_than";

    @Override
    public Codec<DashTriggerInstance> codec() {
        return DashTriggerInstance.CODEC;
    }

    public void trigger(ServerPlayer player, int dashCooldown) {
        // The cooldown is captured in the lambda, so every listening instance is tested against
        // the same value.
        trigger(player, triggerInstance -> triggerInstance.matches(dashCooldown));
    }

    public record DashTriggerInstance(Optional<ContextAwarePredicate> player, Optional<Integer> greaterThan,
                                      Optional<Integer> lessThan) implements SimpleInstance {
        /**
         * All three fields are optional: a missing key decodes to Optional.empty(), and an empty
         * value is left out when encoding.
         */
        public static final Codec<DashTriggerInstance> CODEC = RecordCodecBuilder.create(instance ->
                instance.group(
                        EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(DashTriggerInstance::player),
                        Codec.INT.optionalFieldOf(GREATER_KEY).forGetter(DashTriggerInstance::greaterThan),
                        Codec.INT.optionalFieldOf(LESS_KEY).forGetter(DashTriggerInstance::lessThan)
                ).apply(instance, DashTriggerInstance::new));

        /**
         * With no bounds set, this criterion matches any dash.
         */
        public static Criterion<DashTriggerInstance> dashed() {
            return ModCriteriaTriggers.DASH_TRIGGER.get().createCriterion(
                    new DashTriggerInstance(Optional.empty(), Optional.empty(), Optional.empty()));
        }

        public static Criterion<DashTriggerInstance> cooldownLessThan(int lessThan) {
            return ModCriteriaTriggers.DASH_TRIGGER.get().createCriterion(
                    new DashTriggerInstance(Optional.empty(), Optional.empty(), Optional.of(lessThan)));
        }

        public static Criterion<DashTriggerInstance> cooldownGreaterThan(int greaterThan) {
            return ModCriteriaTriggers.DASH_TRIGGER.get().createCriterion(
                    new DashTriggerInstance(Optional.empty(), Optional.of(greaterThan), Optional.empty()));
        }

        /**
         * Both bounds are exclusive, so cooldownBetween(10, 20) accepts 11 through 19.
         */
        public static Criterion<DashTriggerInstance> cooldownBetween(int greaterThan, int lessThan) {
            return ModCriteriaTriggers.DASH_TRIGGER.get().createCriterion(
                    new DashTriggerInstance(Optional.empty(), Optional.of(greaterThan), Optional.of(lessThan)));
        }

        /**
         * An unset bound places no limit. For example, with greaterThan 10 and lessThan 20, a
         * cooldown of 15 passes, while 10 or 20 fails.
         */
        public boolean matches(int dashCooldown) {
            boolean greaterThanSet = this.greaterThan.isPresent();
            boolean lessThanSet = this.lessThan.isPresent();

            if (!greaterThanSet && !lessThanSet)
                return true;

            if (greaterThanSet && lessThanSet)
                return dashCooldown > this.greaterThan.get() && dashCooldown < this.lessThan.get();

            return greaterThanSet ? dashCooldown > this.greaterThan.get() : dashCooldown < this.lessThan.get();
        }
    }
}
