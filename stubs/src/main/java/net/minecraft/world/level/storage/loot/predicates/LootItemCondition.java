// Stand-in for Minecraft's LootItemCondition: a test a loot entry, pool or function must pass.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    JsonObject toJson();

    static LootItemCondition fromJson(JsonObject json) {
        String type = json.get("condition").getAsString();
        if (type.equals(ExplosionCondition.TYPE))
            return new ExplosionCondition();
        if (type.equals(MatchTool.TYPE))
            return new MatchTool(ResourceKey.create(Registries.ENCHANTMENT,
                    ResourceLocation.parse(json.getAsJsonObject("predicate").get("enchantment").getAsString())));
        // Only these two condition types are read; Minecraft knows many others, such as
        // random_chance or inverted, which throw here.
        throw new IllegalArgumentException("Unknown loot condition " + type);
    }

    static List<LootItemCondition> listFromJson(JsonObject json) {
        List<LootItemCondition> list = new ArrayList<>();
        if (json.has("conditions"))
            json.getAsJsonArray("conditions").forEach(e -> list.add(fromJson(e.getAsJsonObject())));
        return list;
    }

    static void listToJson(List<LootItemCondition> conditions, JsonObject json) {
        if (conditions.isEmpty())
            return;
        JsonArray array = new JsonArray();
        conditions.forEach(c -> array.add(c.toJson()));
        json.add("conditions", array);
    }

    interface Builder {
        LootItemCondition build();
    }
}
