// Stand-in for Minecraft's NumberProvider: a number a loot roll draws.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;

import net.minecraft.world.level.storage.loot.LootContext;

public interface NumberProvider {
    float getFloat(LootContext context);

    default int getInt(LootContext context) {
        return Math.round(getFloat(context));
    }

    JsonElement toJson();

    /** A plain number, or {"type": "minecraft:uniform", "min", "max"}. */
    static NumberProvider fromJson(JsonElement json) {
        if (json.isJsonPrimitive())
            return ConstantValue.exactly(json.getAsFloat());
        // Any object is read as uniform, whatever its "type"; Minecraft also parses binomial and
        // other providers.
        return UniformGenerator.between(json.getAsJsonObject().get("min").getAsFloat(), json.getAsJsonObject().get("max").getAsFloat());
    }
}
