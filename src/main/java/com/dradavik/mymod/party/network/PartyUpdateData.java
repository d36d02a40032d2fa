/*
 * Builds the party-state message sent over the network: leader, party name, a new-member flag, an
 * optional removed player and a list of per-member snapshots. Static factories fill it for each
 * message kind: a full snapshot from a Party plus its online ServerPlayers, a removal carrying
 * only the removed id, or a single entry for a health change or logout. Online members get live
 * name and health, while absent ones get the stored name and zero health. STREAM_CODEC reads every
 * field through the getters and rebuilds the object through the five-argument constructor.
 */
package com.dradavik.mymod.party.network;

import com.dradavik.mymod.party.serialization.Party;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;

public class PartyUpdateData {
    /**
     * ByteBufCodecs.list(6) rejects a member list longer than six, which matches Party's capacity
     * of six.
     */
    public static final StreamCodec<ByteBuf, PartyUpdateData> STREAM_CODEC = StreamCodec.composite(
            UUIDUtil.STREAM_CODEC, PartyUpdateData::getLeaderId,
            ByteBufCodecs.STRING_UTF8, PartyUpdateData::getPartyName,
            ByteBufCodecs.BOOL, PartyUpdateData::isForNewMember,
            UUIDUtil.STREAM_CODEC.apply(ByteBufCodecs::optional), PartyUpdateData::RemovedPlayer,
            PartyPlayerData.STREAM_CODEC.apply(ByteBufCodecs.list(6)), PartyUpdateData::getMemberDataList,
            PartyUpdateData::new
    );

    private static final String LEADER_TAG = "leader";
    private static final String FOR_NEW_TAG = "for_new_member";
    private static final String PARTY_NAME_TAG = "party_name";
    private static final String MEMBER_LIST_TAG = "members";
    private static final String REMOVED_TAG = "removed";

    private final UUID leaderId;
    private final boolean forNewMember;
    private final String partyName;
    /**
     * Final reference but mutable contents; the getter hands out this same list, so callers can
     * change it.
     */
    private final List<PartyPlayerData> memberDataList = new ArrayList<>();

    /**
     * Null means no removal; the codec carries it as an Optional through RemovedPlayer.
     */
    @Nullable
    private UUID removedPlayer;

    public PartyUpdateData(Party party) {
        this(party, false);
    }

    public PartyUpdateData(Party party, boolean forNewMember) {
        this(party.getLeaderId(), party.getPartyName(), forNewMember);
    }

    public PartyUpdateData(UUID leaderUuid, String partyName, boolean forNewMember) {
        this(leaderUuid, partyName, forNewMember, Optional.empty(), new ArrayList<>());
    }

    /**
     * Used by the codec when decoding; the incoming entries are copied into this object's own
     * list, and the boxed flag is unboxed into the primitive field.
     */
    public PartyUpdateData(UUID leaderUuid, String partyName, Boolean forNewMember, Optional<UUID> removedOpt, List<PartyPlayerData> partyPlayerData) {
        this.leaderId = leaderUuid;
        this.partyName = partyName;
        this.forNewMember = forNewMember;
        this.removedPlayer = removedOpt.orElse(null);
        if (!partyPlayerData.isEmpty()) {
            this.memberDataList.addAll(partyPlayerData);
        }
    }

    /**
     * Full snapshot: one entry per party member, live data for those found in onlineMembers and
     * placeholders for the rest.
     */
    public static PartyUpdateData createInitData(Party party, List<ServerPlayer> onlineMembers, boolean newMember) {
        PartyUpdateData data = new PartyUpdateData(party, newMember);
        data.populateFromParty(party, onlineMembers);

        return data;
    }

    /**
     * Carries no member entries, only header fields plus the removed id.
     */
    public static PartyUpdateData createRemovalData(Party party, UUID removedId) {
        PartyUpdateData data = new PartyUpdateData(party);
        data.setRemovedPlayer(removedId);
        return data;
    }

    /**
     * Single-entry update whose reported health is shifted by healthAdjustment, e.g. health 20 and
     * adjustment -4 report 16 against unchanged max health.
     */
    public static PartyUpdateData createUpdateData(Party party, ServerPlayer playerToUpdate, float healthAdjustment) {
        PartyUpdateData data = new PartyUpdateData(party);

        data.addPlayerData(playerToUpdate, healthAdjustment);
        return data;
    }

    /**
     * Single entry marking the player offline with zero health, using the player's current name.
     */
    public static PartyUpdateData createLogoutData(Party party, ServerPlayer player) {
        PartyUpdateData data = new PartyUpdateData(party);
        data.addAbsentPlayer(player.getUUID(), player.getName().getString());
        return data;
    }

    /**
     * Indexes online players by UUID first, so each member needs one map lookup instead of a scan
     * of the list.
     */
    public void populateFromParty(Party party, List<ServerPlayer> onlineMembers) {
        HashMap<UUID, ServerPlayer> map = new HashMap<>();
        for (int i = 0; i < onlineMembers.size(); i++) {
            ServerPlayer player = onlineMembers.get(i);
            map.put(player.getUUID(), player);
        }

        // Entry order follows the party's HashSet iteration, so member order isn't stable between
        // messages.
        for (UUID memberId : party.getMembers().toArray(new UUID[1])) {
            ServerPlayer player = map.get(memberId);
            if (player != null) {
                addPlayerData(player);
            } else {
                addAbsentPlayer(memberId, party.getMemberName(memberId));
            }
        }
    }

    public void addMemberData(PartyPlayerData data) {
        memberDataList.add(data);
    }

    public void addPlayerData(ServerPlayer player) {
        addPlayerData(player, 0.0f);
    }

    /**
     * Always marks the entry online; the adjustment is added to the current health without
     * clamping to max health.
     */
    public void addPlayerData(ServerPlayer player, float healthAdjustment) {
        UUID playerId = player.getUUID();

        PartyPlayerData partyPlayerData = new PartyPlayerData(
                playerId,
                player.getName().getString(),
                true,
                player.getHealth() + healthAdjustment,
                player.getMaxHealth());

        addMemberData(partyPlayerData);
    }

    public void addAbsentPlayer(UUID memberId, @Nullable String name) {
        // A missing stored name falls back to "Unknown"; both health values are zero for offline
        // members.
        PartyPlayerData data = new PartyPlayerData(memberId, name == null ? "Unknown" : name, false, 0.0f, 0.0f);

        addMemberData(data);
    }

    public UUID getLeaderId() {
        return leaderId;
    }

    public boolean isForNewMember() {
        return forNewMember;
    }

    public String getPartyName() {
        return partyName;
    }

    public List<PartyPlayerData> getMemberDataList() {
        return memberDataList;
    }

    /**
     * Getter name the codec uses to write the removed id as an Optional.
     */
    public Optional<UUID> RemovedPlayer() {
        return Optional.ofNullable(removedPlayer);
    }

    @Nullable
    public UUID getRemovedPlayer() {
        return removedPlayer;
    }

    public void setRemovedPlayer(UUID removedPlayer) {
        this.removedPlayer = removedPlayer;
    }
}
