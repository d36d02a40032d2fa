// Stand-in for Minecraft's MobEffect: only what this mod calls. Its attribute modifiers scale with
// amplifier + 1 while an instance is active.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class MobEffect {
    private final Map<Holder<Attribute>, AttributeModifier> attributeModifiers = new LinkedHashMap<>();

    protected MobEffect(MobEffectCategory category, int color) {
        this(category, color, null);
    }

    /**
     * The category, colour and particle are dropped here; Minecraft's MobEffect keeps them.
     */
    protected MobEffect(MobEffectCategory category, int color, ParticleOptions particle) {
    }

    public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.put(attribute, new AttributeModifier(id, amount, operation));
        return this;
    }

    public void addAttributeModifiers(AttributeMap attributes, int amplifier) {
        // There is no null check on getInstance here; Minecraft skips an attribute the map does
        // not hold.
        attributeModifiers.forEach((attribute, m) -> attributes.getInstance(attribute)
                .addOrUpdateTransientModifier(new AttributeModifier(m.id(), m.amount() * (amplifier + 1), m.operation())));
    }

    public void removeAttributeModifiers(AttributeMap attributes) {
        attributeModifiers.forEach((attribute, m) -> {
            AttributeInstance instance = attributes.getInstance(attribute);
            instance.removeModifier(m.id());
        });
    }

    /** Runs when an instance of this effect starts on an entity. */
    public void onEffectStarted(LivingEntity entity, int amplifier) {
    }

    /** Runs each tick an instance of this effect is active on an entity (on the server). */
    public void applyEffectTick(LivingEntity entity, int amplifier) {
    }
}
