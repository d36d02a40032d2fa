/*
 * Implements QuestTier as an enum whose constants each pair a reward loot table key with a quest
 * table from QuestMaps. getQuestData rejects IDs that are above the map size or absent from it.
 * getRandomQuestID draws a key uniformly from the same map. getLootTable resolves the key against
 * the running server's reloadable registries.
 */
package com.dradavik.mymod.quests;

import com.dradavik.mymod.MyMod;

import java.lang.reflect.Array;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public enum QuestTiers implements QuestTier {
    EASY("quests/easy_quests", QuestMaps.EASY_TIER_MAP);

    private final ResourceKey<LootTable> lootTableResourceKey;
    private final Map<Byte, QuestData> questDataHashMap;

    QuestTiers(String lootTableLocation, Map<Byte, QuestData> questDataHashMap) {
        this.lootTableResourceKey = ResourceKey.create(Registries.LOOT_TABLE,
                MyMod.createResourceLocation(lootTableLocation));
        this.questDataHashMap = questDataHashMap;
    }

    @Override
    public QuestData getQuestData(byte questID) throws InvalidQuestIDException {
        // With keys 1 to 15, an ID of 16 fails here. The null check below still catches 0 and
        // negative bytes, which pass this test.
        if (questID > questDataHashMap.size()) {
            throw new InvalidQuestIDException(questID);
        }

        var questData = questDataHashMap.get(questID);
        if (questData == null) {
            throw new InvalidQuestIDException(questID);
        }

        return questData;
    }

    @Override
    public LootTable getLootTable() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) {
            // With no running server, for example before one has started, an empty table is
            // returned, so callers roll no rewards instead of failing.
            return LootTable.EMPTY;
        }

        return server.reloadableRegistries().getLootTable(this.lootTableResourceKey);
    }

    @Override
    public Set<Byte> getQuestIDs() {
        // Returns the map's live key view rather than a copy.
        return questDataHashMap.keySet();
    }

    @Override
    public byte getRandomQuestID(RandomSource randomSource) {
        var ids = getQuestIDs();
        // Copies the keys into an array in the set's iteration order, so a random index in [0,
        // size) picks exactly one ID. For example, nextInt(15) returning 0 yields the first key
        // iterated.
        byte[] bytes = new byte[ids.size()];
        int i = 0;
        for (var id : ids) {
            bytes[i] = id;
            ++i;
        }

        return Array.getByte(bytes, randomSource.nextInt(this.questDataHashMap.size()));
    }
}
