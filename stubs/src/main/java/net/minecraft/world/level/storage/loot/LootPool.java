// Stand-in for Minecraft's LootPool: rolls a number of times; each roll picks one entry by weight.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record LootPool(NumberProvider rolls, List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
    public static Builder lootPool() {
        return new Builder();
    }

    public void addRandomItems(List<ItemStack> output, LootContext context) {
        if (!conditions.stream().allMatch(c -> c.test(context)))
            return;
        // The count comes from rolls alone, while Minecraft adds bonus rolls scaled by the
        // context's luck.
        for (int roll = rolls.getInt(context); roll > 0; roll--) {
            List<LootItem> candidates = new ArrayList<>();
            entries.forEach(entry -> entry.expand(context, candidates));
            if (candidates.isEmpty())
                continue;
            // Every candidate is equally likely here; Minecraft picks by each entry's weight,
            // adjusted by quality and luck, so weights set in real loot tables do not carry over
            // to this stub.
            ItemStack stack = candidates.get(context.getRandom().nextInt(candidates.size())).createItemStack(context);
            for (LootItemFunction function : functions)
                stack = function.apply(stack, context);
            if (!stack.isEmpty())
                output.add(stack);
        }
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("rolls", rolls.toJson());
        JsonArray array = new JsonArray();
        entries.forEach(e -> array.add(e.toJson()));
        json.add("entries", array);
        LootItemFunction.listToJson(functions, json);
        LootItemCondition.listToJson(conditions, json);
        return json;
    }

    public static LootPool fromJson(JsonObject json) {
        List<LootPoolEntryContainer> entries = new ArrayList<>();
        json.getAsJsonArray("entries").forEach(e -> entries.add(LootPoolEntryContainer.fromJson(e.getAsJsonObject())));
        return new LootPool(NumberProvider.fromJson(json.get("rolls")), entries, LootItemCondition.listFromJson(json), LootItemFunction.listFromJson(json));
    }

    public static class Builder implements FunctionUserBuilder<Builder> {
        private NumberProvider rolls = ConstantValue.exactly(1);
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();

        public Builder add(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.build());
            return this;
        }

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        @Override
        public Builder apply(LootItemFunction.Builder function) {
            functions.add(function.build());
            return this;
        }

        public LootPool build() {
            return new LootPool(rolls, List.copyOf(entries), List.copyOf(conditions), List.copyOf(functions));
        }
    }
}
