// Stand-in for Minecraft's ReloadableServerRegistries: the loot tables of the server's data.
package net.minecraft.server;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
    public static class Holder {
        private final Registry<LootTable> lootTables;

        public Holder(Registry<LootTable> lootTables) {
            this.lootTables = lootTables;
        }

        /** The loaded table of that key, or the empty table. */
        public LootTable getLootTable(ResourceKey<LootTable> key) {
            LootTable table = lootTables.get(key);
            return table == null ? LootTable.EMPTY : table;
        }
    }
}
