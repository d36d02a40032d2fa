/*
 * Persists every party in a level's SavedData storage, keyed by party id in memory and written as
 * a list of compound tags. getPartySavedData fetches the instance or builds it through create or
 * load. load skips entries missing required tags, and save delegates each party to Party.save,
 * which clears that party's flag. isDirty also reports any dirty Party, so edits made directly on
 * a Party got from a finder still get saved.
 */
package com.dradavik.mymod.party.serialization;

import com.mojang.logging.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

import org.slf4j.Logger;

// for saving/loading parties
public class PartySavedData extends SavedData {
    private static final Logger LOGGER = LogUtils.getLogger();

    private static final String PARTY_SAVED_DATA_TAG = "party_save_data";
    private static final String PARTY_TAG =  "parties";
    private final Map<UUID, Party> partyMap = new HashMap<>();

    /**
     * Tolerates a missing list and skips entries without the required tags instead of failing the
     * whole load.
     */
    public static PartySavedData load(CompoundTag tag, HolderLookup.Provider provider) {
        LOGGER.debug("load init {}", tag);
        final PartySavedData partySavedData = new PartySavedData();
        if (tag.contains(PARTY_TAG, Tag.TAG_LIST)) {
            ListTag parties = tag.getList(PARTY_TAG, Tag.TAG_COMPOUND);
            for (int i = 0; i < parties.size(); ++i) {
                CompoundTag party = parties.getCompound(i);
                if (Party.HasRequiredTags(party)) {
                    partySavedData.addParty(Party.load(party));
                }
            }
        }
        // Clears the flag because addParty doesn't raise it; a Party's own dirty flag still feeds
        // isDirty.
        partySavedData.setDirty(false);
        LOGGER.debug("load complete");

        return partySavedData;
    }

    /**
     * Returns the stored instance, creating it through create when nothing is saved or through
     * load when data exists under this key.
     */
    public static PartySavedData getPartySavedData(ServerLevel level) {

        return level.getDataStorage().computeIfAbsent(new Factory<>(
                PartySavedData::create,
                PartySavedData::load
                ), PARTY_SAVED_DATA_TAG);
    }

    public static PartySavedData create() {

        return new PartySavedData();
    }


    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        LOGGER.debug("save init");
        ListTag parties = new ListTag();
        partyMap.forEach((partyId, party) -> {
            // Party.save clears each party's dirty flag as it is written.
            CompoundTag partyTag = party.save();
            parties.add(partyTag);
        });

        tag.put(PARTY_TAG, parties);

        setDirty(false);
        LOGGER.debug("save complete");
        LOGGER.debug("saved tag {}", tag);

        return tag;
    }

    @Override
    public boolean isDirty() {

        // Also counts unsaved changes made straight on a Party, which never touch this object's
        // own flag.
        return super.isDirty() || partyMap.values().stream().anyMatch(Party::getDirty);
    }

    public Optional<Party> findPartyByID(UUID partyId) {
        return Optional.ofNullable(partyMap.get(partyId));
    }

    public Optional<Party> findFirstByMember(UUID memberId) {
        // Scans every party in HashMap order, returning whichever match comes first if a player
        // belongs to several.
        return partyMap.values().stream().filter(party -> party.hasMember(memberId)).findFirst();
    }

    /**
     * Replaces any party with the same id and doesn't mark this data dirty.
     */
    public void addParty(Party party) {
        partyMap.put(party.getPartyId(), party);
    }

    public Party createParty(UUID leaderId, String leaderName) {
        Party party = new Party(leaderId, leaderName);

        addParty(party);
        // Marked dirty explicitly because addParty doesn't do it.
        setDirty();

        return party;
    }

    public void removeParty(UUID partyId) {
        Party removed = partyMap.remove(partyId);
        // Marks dirty only when a party was actually removed, so unknown ids cause no save.
        if (removed != null) setDirty();
    }
}
