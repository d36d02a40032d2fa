// Stand-in for Minecraft's LootPoolEntryContainer: an entry of a loot pool, with its conditions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    protected final List<LootItemCondition> conditions;

    protected LootPoolEntryContainer(List<LootItemCondition> conditions) {
        this.conditions = conditions;
    }

    protected boolean canRun(LootContext context) {
        return conditions.stream().allMatch(c -> c.test(context));
    }

    /** Adds the items this entry offers in this context; false when it offers none. */
    public abstract boolean expand(LootContext context, List<LootItem> candidates);

    public abstract JsonObject toJson();

    public static LootPoolEntryContainer fromJson(JsonObject json) {
        String type = json.get("type").getAsString();
        // Only item and alternatives entries are read; other entry types that Minecraft's loot
        // tables use, such as minecraft:empty or minecraft:tag, throw here.
        return switch (type) {
            case LootItem.TYPE -> LootItem.read(json);
            case AlternativesEntry.TYPE -> AlternativesEntry.read(json);
            default -> throw new IllegalArgumentException("Unknown loot entry " + type);
        };
    }

    public abstract static class Builder<T extends Builder<T>> {
        protected final List<LootItemCondition> conditions = new ArrayList<>();

        public T when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return getThis();
        }

        protected abstract T getThis();

        public abstract LootPoolEntryContainer build();
    }
}
