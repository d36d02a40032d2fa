// Stand-in for Minecraft's AlternativesEntry: the first child entry whose conditions pass.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class AlternativesEntry extends LootPoolEntryContainer {
    static final String TYPE = "minecraft:alternatives";
    private final List<LootPoolEntryContainer> children;

    private AlternativesEntry(List<LootPoolEntryContainer> children, List<LootItemCondition> conditions) {
        super(conditions);
        this.children = children;
    }

    public static Builder alternatives(LootPoolEntryContainer.Builder<?>... children) {
        return new Builder(Arrays.stream(children).map(LootPoolEntryContainer.Builder::build).toList());
    }

    @Override
    public boolean expand(LootContext context, List<LootItem> candidates) {
        if (!canRun(context))
            return false;
        for (LootPoolEntryContainer child : children)
            if (child.expand(context, candidates))
                return true;
        return false;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", TYPE);
        JsonArray array = new JsonArray();
        children.forEach(c -> array.add(c.toJson()));
        json.add("children", array);
        LootItemCondition.listToJson(conditions, json);
        return json;
    }

    static AlternativesEntry read(JsonObject json) {
        List<LootPoolEntryContainer> children = new ArrayList<>();
        json.getAsJsonArray("children").forEach(e -> children.add(LootPoolEntryContainer.fromJson(e.getAsJsonObject())));
        return new AlternativesEntry(children, LootItemCondition.listFromJson(json));
    }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final List<LootPoolEntryContainer> children;

        private Builder(List<LootPoolEntryContainer> children) {
            this.children = children;
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        @Override
        public AlternativesEntry build() {
            return new AlternativesEntry(children, List.copyOf(conditions));
        }
    }
}
