// Stand-in for Minecraft's LootItemFunction: changes a stack a loot entry makes.
package net.minecraft.world.level.storage.loot.functions;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public interface LootItemFunction {
    ItemStack apply(ItemStack stack, LootContext context);

    JsonObject toJson();

    static LootItemFunction fromJson(JsonObject json) {
        String type = json.get("function").getAsString();
        return switch (type) {
            case SetItemCountFunction.TYPE -> new SetItemCountFunction(NumberProvider.fromJson(json.get("count")), json.has("add") && json.get("add").getAsBoolean());
            // Any formula field is ignored and the function always acts as ore_drops, while
            // Minecraft uses the formula that the JSON names.
            case ApplyBonusCount.TYPE -> new ApplyBonusCount(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(json.get("enchantment").getAsString())));
            case ApplyExplosionDecay.TYPE -> new ApplyExplosionDecay();
            default -> throw new IllegalArgumentException("Unknown loot function " + type);
        };
    }

    static List<LootItemFunction> listFromJson(JsonObject json) {
        List<LootItemFunction> list = new ArrayList<>();
        if (json.has("functions"))
            json.getAsJsonArray("functions").forEach(e -> list.add(fromJson(e.getAsJsonObject())));
        return list;
    }

    static void listToJson(List<LootItemFunction> functions, JsonObject json) {
        if (functions.isEmpty())
            return;
        JsonArray array = new JsonArray();
        functions.forEach(f -> array.add(f.toJson()));
        json.add("functions", array);
    }

    interface Builder {
        LootItemFunction build();
    }
}
