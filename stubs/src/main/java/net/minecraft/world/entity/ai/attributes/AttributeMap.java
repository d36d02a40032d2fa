// Stand-in for Minecraft's AttributeMap: an entity's attribute instances, made on first use.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeMap {
    private final Map<Holder<Attribute>, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeInstance getInstance(Holder<Attribute> attribute) {
        // Every attribute gets an instance here, while Minecraft's map gives null for one its
        // entity's supplier does not define.
        return instances.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public double getValue(Holder<Attribute> attribute) {
        return getInstance(attribute).getValue();
    }

    public void assignAllValues(AttributeMap other) {
        other.instances.forEach((attribute, instance) -> getInstance(attribute).replaceFrom(instance));
    }
}
