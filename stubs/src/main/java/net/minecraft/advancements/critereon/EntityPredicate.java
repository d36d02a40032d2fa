// Stand-in for Minecraft's EntityPredicate: only the entity type test.
package net.minecraft.advancements.critereon;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Tests only an entity type id, where Minecraft's also checks location, effects, equipment and
 * more.
 */
public record EntityPredicate(Optional<ResourceLocation> type) {
    public static final Codec<EntityPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResourceLocation.CODEC.optionalFieldOf("type").forGetter(EntityPredicate::type)
    ).apply(instance, EntityPredicate::new));
    public static final Codec<ContextAwarePredicate> ADVANCEMENT_CODEC = CODEC.xmap(ContextAwarePredicate::new, ContextAwarePredicate::entity);

    public boolean matches(Entity entity) {
        return type.map(t -> t.equals(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()))).orElse(true);
    }
}
