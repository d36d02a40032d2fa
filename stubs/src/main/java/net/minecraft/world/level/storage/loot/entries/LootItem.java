// Stand-in for Minecraft's LootItem: an entry that makes a stack of one item.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * This entry has no weight or quality, unlike Minecraft's LootItem, which reads both and whose
 * builder offers setWeight and setQuality, so every item is drawn as if with the same weight.
 */
public class LootItem extends LootPoolEntryContainer {
    static final String TYPE = "minecraft:item";
    private final Item item;
    private final List<LootItemFunction> functions;

    private LootItem(Item item, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(conditions);
        this.item = item;
        this.functions = functions;
    }

    public static Builder lootTableItem(ItemLike item) {
        return new Builder(item.asItem());
    }

    public ItemStack createItemStack(LootContext context) {
        ItemStack stack = new ItemStack(item);
        for (LootItemFunction function : functions)
            stack = function.apply(stack, context);
        return stack;
    }

    @Override
    public boolean expand(LootContext context, List<LootItem> candidates) {
        if (!canRun(context))
            return false;
        candidates.add(this);
        return true;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", TYPE);
        json.addProperty("name", BuiltInRegistries.ITEM.getKey(item).toString());
        LootItemFunction.listToJson(functions, json);
        LootItemCondition.listToJson(conditions, json);
        return json;
    }

    static LootItem read(JsonObject json) {
        return new LootItem(BuiltInRegistries.ITEM.get(ResourceLocation.parse(json.get("name").getAsString())),
                LootItemCondition.listFromJson(json), LootItemFunction.listFromJson(json));
    }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> implements FunctionUserBuilder<Builder> {
        private final Item item;
        private final List<LootItemFunction> functions = new ArrayList<>();

        private Builder(Item item) {
            this.item = item;
        }

        @Override
        public Builder apply(LootItemFunction.Builder function) {
            functions.add(function.build());
            return this;
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        @Override
        public LootItem build() {
            return new LootItem(item, List.copyOf(conditions), List.copyOf(functions));
        }
    }
}
