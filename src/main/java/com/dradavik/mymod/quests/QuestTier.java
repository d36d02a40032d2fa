/*
 * Contract for a quest difficulty tier: find a quest by byte ID, fetch the tier's reward loot
 * table, list its IDs and draw one at random.
 */
package com.dradavik.mymod.quests;

import java.util.Set;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.LootTable;

public interface QuestTier {
    QuestData getQuestData(byte questID) throws InvalidQuestIDException;

    LootTable getLootTable();

    Set<Byte> getQuestIDs();

    byte getRandomQuestID(RandomSource randomSource);
}
