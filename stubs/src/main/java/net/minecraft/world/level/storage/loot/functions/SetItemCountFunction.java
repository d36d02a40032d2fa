// Stand-in for Minecraft's SetItemCountFunction: sets (or adds to) the stack's count.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record SetItemCountFunction(NumberProvider count, boolean add) implements LootItemFunction {
    static final String TYPE = "minecraft:set_count";

    public static LootItemFunction.Builder setCount(NumberProvider count) {
        return () -> new SetItemCountFunction(count, false);
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        int amount = count.getInt(context);
        stack.setCount(Math.min(add ? stack.getCount() + amount : amount, stack.getMaxStackSize()));
        return stack;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("function", TYPE);
        json.add("count", count.toJson());
        if (add)
            json.addProperty("add", true);
        return json;
    }
}
