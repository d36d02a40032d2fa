// Stand-in for Minecraft's Criterion: a trigger with the instance it is tested against.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;

public record Criterion<T>(CriterionTrigger<T> trigger, T triggerInstance) {
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("trigger", BuiltInRegistries.TRIGGER_TYPES.getKey(trigger).toString());
        json.add("conditions", trigger.codec().encode(triggerInstance));
        return json;
    }
}
