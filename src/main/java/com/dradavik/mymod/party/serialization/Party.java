/*
 * Holds one party: its fixed id, leader, name, member set with remembered names, and pending
 * invites. Membership changes keep the leader inside the member set: removing the leader first
 * hands leadership to another member, and removing the last member throws. Every mutation raises a
 * dirty flag, and only save clears it. save and load turn the id, leader, name and parallel lists
 * of member UUIDs and names into NBT and back; invites are never written.
 */
package com.dradavik.mymod.party.serialization;

import com.mojang.logging.LogUtils;
import com.dradavik.mymod.party.exceptions.LeadershipTransferFailedException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

import org.slf4j.Logger;

public class Party {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Maximum number of members, leader included.
     */
    private static final int CAPACITY = 6;

    private static final String LEADER_ID_TAG = "leader";
    private static final String NAME_TAG = "name";
    private static final String ID_TAG = "id";
    private static final String MEMBERS_TAG = "members";
    private static final String MEMBER_NAMES_TAG = "member_names";

    /**
     * Always contains the leader from construction on.
     */
    private final Set<UUID> members = new HashSet<>();
    /**
     * Lives only in memory; save does not write it.
     */
    private final Set<UUID> invited = new HashSet<>();
    private final Map<UUID, String> nameMap = new HashMap<>(); // for players who left the server
    private final UUID id;

    private UUID leaderId;
    private String partyName;
    private boolean dirty = false;

    public Party(UUID leaderId, String leaderName) {
        // Each new party gets a random id and a name derived from the leader's name.
        this(leaderId, leaderName, UUID.randomUUID(), createDefaultName(leaderName));
    }

    public Party(UUID leaderId, String leaderName, UUID partyId, String partyName) {
        this.leaderId = leaderId;
        this.id = partyId;
        this.members.add(leaderId);
        this.nameMap.put(leaderId, leaderName);
        this.partyName = partyName;
        this.dirty = false;
    }

    public static String createDefaultName(String partyLeader) {

        return String.format("%s's Party", partyLeader);
    }

    /**
     * Builds the party with the leader under an empty name, then re-adds every saved member by
     * position so the leader's real name is restored from the names list. Adding stops at the
     * first member refused for capacity.
     */
    public static Party load(CompoundTag tag) {
        LOGGER.debug("load init {}", tag);
        UUID partyId = tag.getUUID(ID_TAG);
        UUID leader = tag.getUUID(LEADER_ID_TAG);
        String partyName = tag.getString(NAME_TAG);
        Party party = new Party(leader, "", partyId, partyName);
        // Members are the int-array tags written by NbtUtils.createUUID, and names are string tags.
        ListTag members = tag.getList(MEMBERS_TAG, Tag.TAG_INT_ARRAY);
        ListTag names = tag.getList(MEMBER_NAMES_TAG, Tag.TAG_STRING);
        for (int i = 0; i < members.size(); i++) {
            UUID memberId = NbtUtils.loadUUID(members.get(i));
            String memberName = names.getString(i);
            boolean result = party.addMember(memberId, memberName);
            if (!result) {
                break;
            }
        }
        LOGGER.debug("load complete");
        party.setDirty(false);

        return party;
    }

    /**
     * Checks only the presence of the leader, name, members and member-name keys, not their types
     * or the id key.
     */
    public static boolean HasRequiredTags(CompoundTag tag) {

        return tag.contains(LEADER_ID_TAG) && tag.contains(NAME_TAG) && tag.contains(MEMBERS_TAG) && tag.contains(MEMBER_NAMES_TAG);
    }

    /**
     * Unconditional raise, used by every mutating method except removeMember.
     */
    private void setDirty() {
        dirty = true;
    }

    // only ever raises the flag; never clears it
    private void setDirty(boolean value) {
        dirty = dirty || value;
    }

    public boolean hasMember(UUID memberId) {

        return members.contains(memberId);
    }

    public boolean addMember(UUID memberId, String memberName) {
        // A full party takes no new member. Re-adding an existing member, even when full, refreshes
        // its name, drops any pending invite and marks the party dirty.
        if (isAtCapacity() && !members.contains(memberId)) return false;
        members.add(memberId);
        nameMap.put(memberId, memberName);
        if (!invited.isEmpty()) invited.removeIf(uuid -> uuid.equals(memberId));
        setDirty();

        return true;
    }

    /**
     * Leadership moves before the removal so the leader never points outside the member set. For a
     * party {A leader, B}, removing A makes B leader; removing a sole member throws. Invites are
     * left untouched.
     */
    public boolean removeMember(UUID memberId) throws LeadershipTransferFailedException {
        if (!hasMember(memberId)) {
            return false;
        }

        if (leaderId.equals(memberId)) {
            // Picks the first other member in HashSet order, so the successor is arbitrary when
            // several remain.
            Optional<UUID> possibleLeader = members.stream().filter(member -> !member.equals(memberId)).findFirst();
            if (possibleLeader.isEmpty()) {
                throw new LeadershipTransferFailedException();
            }
            leaderId = possibleLeader.get();
        }

        boolean result = members.remove(memberId);
        nameMap.remove(memberId);
        setDirty(result);

        return result;
    }

    /**
     * Refuses non-members, so the leader always stays inside the member set.
     */
    public boolean changePartyLeader(UUID newLeaderId) {
        if (!members.contains(newLeaderId)) return false;
        leaderId = newLeaderId;
        setDirty();

        return true;
    }

    public CompoundTag save() {

        return save(new CompoundTag());
    }

    /**
     * Writes members and names as two parallel lists that load pairs by index; a member whose name
     * is null gets no name entry.
     */
    public CompoundTag save(CompoundTag tag) {
        LOGGER.debug("save init");
        tag.putUUID(ID_TAG, id);
        tag.putUUID(LEADER_ID_TAG, this.leaderId);
        tag.putString(NAME_TAG, this.partyName);
        ListTag members = new ListTag();
        ListTag names = new ListTag();

        // One array snapshot gives both lists the same member order.
        UUID[] memberArray = this.members.toArray(new UUID[0]);
        for (int i = 0; i < memberArray.length; i++) {
            UUID member = memberArray[i];
            String name = getMemberName(member);
            members.add(NbtUtils.createUUID(member));
            if (name != null) {
                names.add(StringTag.valueOf(name));
            }
        }

        tag.put(MEMBERS_TAG, members);
        tag.put(MEMBER_NAMES_TAG, names);

        // Assigned directly because setDirty(boolean) can only raise the flag, never clear it.
        dirty = false;
        LOGGER.debug("save complete");
        LOGGER.debug("saved tag {}", tag);

        return tag;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
        setDirty();
    }

    public UUID getPartyId() {
        return id;
    }

    public boolean isAtCapacity() {

        // Counts only members; pending invites don't take a seat.
        return this.members.size() >= CAPACITY;
    }

    /**
     * Refuses only when members fill the party; it neither checks existing membership nor limits
     * how many invites are pending.
     */
    public boolean inviteMember(UUID invitee) {
        if (isAtCapacity()) return false;

        this.invited.add(invitee);

        return true;
    }

    public void removeInvite(UUID invitedId) {
        invited.remove(invitedId);
    }

    public boolean isInvited(UUID potential) {
        return this.invited.contains(potential);
    }

    public int invitedCount() {

        return invited.size();
    }

    /**
     * Returns a copy, so changing the result doesn't alter the invites.
     */
    public Set<UUID> getInvited() {

        return new HashSet<>(invited);
    }

    public UUID getLeaderId() {

        return leaderId;
    }

    public boolean isLeader(UUID target) {
        return leaderId.equals(target);
    }

    /**
     * Returns a copy; populateFromParty relies on iterating it.
     */
    public Set<UUID> getMembers() {

        return new HashSet<>(members);
    }

    @Nullable
    public String getMemberName(UUID memberId) {

        return nameMap.get(memberId);
    }

    public boolean getDirty() {
        return dirty;
    }
}
