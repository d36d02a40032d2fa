// Stand-in for Minecraft's InventoryChangeTrigger: an item of each entry (an item id, or "#" and an
// item tag id) in the inventory; only its criteria are built here.
package net.minecraft.advancements.critereon;

import java.util.List;
import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class InventoryChangeTrigger extends SimpleCriterionTrigger<InventoryChangeTrigger.TriggerInstance> {
    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    /**
     * Items are plain strings here, not item predicates, and Minecraft's slots condition is
     * absent.
     */
    public record TriggerInstance(Optional<ContextAwarePredicate> player, List<String> items) implements SimpleInstance {
        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
                Codec.STRING.listOf().fieldOf("items").forGetter(TriggerInstance::items)
        ).apply(instance, TriggerInstance::new));
    }
}
