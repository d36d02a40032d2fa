// Stand-in for Minecraft's LootTable: pools of weighted entries, rolled for their items; kept as
// the game's loot table JSON.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.world.item.ItemStack;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(List.of());
    public static final Codec<LootTable> CODEC = Codec.of(LootTable::toJson, LootTable::fromJson);
    private final List<LootPool> pools;

    private LootTable(List<LootPool> pools) {
        this.pools = pools;
    }

    public static Builder lootTable() {
        return new Builder();
    }

    public List<ItemStack> getRandomItems(LootParams params) {
        LootContext context = new LootContext(params, params.getLevel().getRandom());
        List<ItemStack> items = new ArrayList<>();
        // Stacks are returned as the pools made them; Minecraft's getRandomItems also splits any
        // stack larger than its maximum stack size.
        pools.forEach(pool -> pool.addRandomItems(items, context));
        return items;
    }

    private static JsonElement toJson(LootTable table) {
        JsonObject json = new JsonObject();
        JsonArray pools = new JsonArray();
        table.pools.forEach(pool -> pools.add(pool.toJson()));
        json.add("pools", pools);
        return json;
    }

    private static LootTable fromJson(JsonElement json) {
        List<LootPool> pools = new ArrayList<>();
        if (json.getAsJsonObject().has("pools"))
            json.getAsJsonObject().getAsJsonArray("pools").forEach(e -> pools.add(LootPool.fromJson(e.getAsJsonObject())));
        return new LootTable(pools);
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.build());
            return this;
        }

        public LootTable build() {
            return new LootTable(List.copyOf(pools));
        }
    }
}
