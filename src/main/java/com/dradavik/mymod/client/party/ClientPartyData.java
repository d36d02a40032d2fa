/*
 * Holds the client's view of its party: leader, party name, members by player UUID, pending
 * invites by party UUID, parties whose invites were ignored, and a teleport cooldown.
 * receiveUpdatePacket either builds this state from scratch when the client has no party or
 * applies only the differences, showing a toast for each change, while receiveEndPacket wipes it.
 * The outgoing methods check the local state first and then send a request packet without changing
 * local state. When the leader role changes, an open party screen is swapped for the default,
 * member or leader variant.
 */
package com.dradavik.mymod.client.party;

import com.dradavik.mymod.network.packets.PartyEndPacket;
import com.dradavik.mymod.network.packets.PartyInvitePacket;
import com.dradavik.mymod.network.packets.PartyTeleportPacket;
import com.dradavik.mymod.network.packets.PartyUpdatePacket;
import com.dradavik.mymod.party.network.PartyPlayerData;
import com.dradavik.mymod.party.network.PartyUpdateData;
import com.dradavik.mymod.screen.party.DefaultPartyScreen;
import com.dradavik.mymod.screen.party.LeaderPartyScreen;
import com.dradavik.mymod.screen.party.MemberPartyScreen;
import com.dradavik.mymod.screen.party.PartyScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.network.PacketDistributor;

/**
    This class serves to retain active party data on the client.
 */
@OnlyIn(Dist.CLIENT)
public class ClientPartyData {

    /**
     * Keyed by player UUID; entries are added or replaced from update packets and removed only
     * when a member leaves or on reset.
     */
    private final static Map<UUID, PartyPlayerData> memberMap = new HashMap<>();
    /**
     * Keyed by party UUID; invites are stored only while the client is in no party.
     */
    private final static Map<UUID, PartyInvitePacket> inviteMap = new HashMap<>();
    /**
     * Parties whose invites were dismissed; later invites from them are still stored but raise no
     * toast.
     */
    private final static Set<UUID> ignoredInviteSet = new HashSet<>();
    @Nullable private static UUID leaderId;
    @Nullable private static String partyName;
    /**
     * Set from teleport packets and counted down by tick; reset leaves it untouched.
     */
    private static int teleportCooldown = 0;

    /**
     * Returns the client to having no party: with leaderId and partyName both null, isEmpty
     * becomes true.
     */
    public static void reset() {
        ClientPartyData.leaderId = null;
        ClientPartyData.partyName = null;
        memberMap.clear();
        inviteMap.clear();
        ignoredInviteSet.clear();
    }

    private static Optional<String> getLeaderName() {
        if (memberMap.isEmpty()) {
            return Optional.empty();
        }
        // Yields empty when the leader has no entry in memberMap, including when leaderId is null.
        Optional<PartyPlayerData> leader = Optional.ofNullable(memberMap.get(leaderId));
        return leader.map(PartyPlayerData::name);
    }

    private static void sendToast(Minecraft instance, PartyToast.PartyToastId id, String name) {
        PartyToast.add(instance.getToasts(), id, name);
    }

    // Channel receivers
    private static void initPartyData(Minecraft instance, PartyUpdateData data) {
        // leaderId must be set before isLeader is called below, because that call decides which
        // screen to show.
        leaderId = data.getLeaderId();
        partyName = data.getPartyName();

        if (data.isForNewMember()) {
            sendToast(instance, PartyToast.PartyToastId.SELF_JOINED, partyName);
        }

        data.getMemberDataList().forEach(memberData -> memberMap.put(memberData.id(), memberData));
        // Pending invites no longer apply once the client is in a party.
        inviteMap.clear();

        if (ClientPartyData.isLeader()) {
            transitionToLeader();
        } else {
            transitionToMember();
        }
    }

    private static void changeLeader(Minecraft instance, UUID newLeaderId) {
        // We are demoted
        if (leaderId != null && instance.isLocalPlayer(leaderId) && !leaderId.equals(newLeaderId)) {
            transitionToMember();
        }
        // leaderId is overwritten only after the demotion check above, which needs the old value
        // to tell whether this client was the leader.
        leaderId = newLeaderId;

        // We are promoted
        if (instance.isLocalPlayer(newLeaderId)) {
            transitionToLeader();
        }
        // The toast takes the name from memberMap, so it is skipped if the new leader's data only
        // arrives in this packet's member list, which is applied after this step.
        getLeaderName().ifPresent(name -> sendToast(instance, PartyToast.PartyToastId.LEADER_CHANGED, name));
    }

    private static void changePartyName(Minecraft instance, String newPartyName) {
        partyName = newPartyName;
        sendToast(instance, PartyToast.PartyToastId.NAME_CHANGED, newPartyName);
    }

    private static void removeMember(Minecraft instance, UUID removedMember) {
        // We were removed (kick or disband)
        if (instance.isLocalPlayer(removedMember)) {
            // Handled the same way as an end packet, which swaps the screen, may show a toast and
            // clears all party state.
            ClientPartyData.receiveEndPacket(new PartyEndPacket(true, false));
            return;
        }
        // We shouldn't hit this
        if (!memberMap.containsKey(removedMember)) {
            return;
        }
        PartyPlayerData member = memberMap.remove(removedMember);
        if (member != null) {
            sendToast(instance, PartyToast.PartyToastId.MEMBER_LEFT, member.name());
        }
    }

    private static void updateMembers(Minecraft instance, List<PartyPlayerData> updateList) {
        updateList.forEach(partyPlayerData -> {
            // A UUID absent from the map marks a newcomer and gets a join toast; known members are
            // silently replaced with the fresh data.
            UUID id = partyPlayerData.id();
            // Player data comes from server, so we can safely compare the id
            if (!memberMap.containsKey(id)) {
                sendToast(instance, PartyToast.PartyToastId.MEMBER_JOINED, partyPlayerData.name());
            }
            memberMap.put(id, partyPlayerData);
        });
    }


    /**
     * Public so that removeMember can reuse it when the local player is the one removed.
     */
    public static void receiveEndPacket(PartyEndPacket packet) {
        Minecraft instance = Minecraft.getInstance();
        // The screen swap happens before any flag check, so it runs for every end packet.
        transitionToDefault();

        // This means the end packet is going to the leader who disbanded
        if (packet.wasDisband() && packet.wasRemoved()) {
            ClientPartyData.reset();
            return;
        }
        if (packet.wasDisband()) {
            sendToast(instance, PartyToast.PartyToastId.PARTY_DISBAND, "");
        }
        if (packet.wasRemoved()) {
            // partyName is read here, before reset clears it.
            sendToast(instance, PartyToast.PartyToastId.REMOVED, partyName);
        }
        ClientPartyData.reset();
    }

    public static void receiveUpdatePacket(PartyUpdatePacket packet) {
        Minecraft instance = Minecraft.getInstance();
        PartyUpdateData data = packet.data();

        // Is new member
        if (ClientPartyData.isEmpty()) {
            // With no local party the whole packet becomes the starting state, and none of the
            // difference steps below run.
            initPartyData(instance, data);
            return;
        }
        // A leader was promoted
        UUID dataLeader = data.getLeaderId();
        // Each following step compares one field with the stored state, so one packet can apply
        // several changes, in the order leader, name, removal, members.
        if (!dataLeader.equals(leaderId)) {
            changeLeader(instance, dataLeader);
        }

        // Party name changed
        String dataName = data.getPartyName();
        if (!dataName.equals(partyName)) {
            changePartyName(instance, dataName);
        }

        // Removed player
        UUID removed = data.getRemovedPlayer();
        if (removed != null) {
            removeMember(instance, removed);
        }

        // List of updated members
        List<PartyPlayerData> updateList = data.getMemberDataList();
        if (!updateList.isEmpty()) {
            updateMembers(instance, updateList);
        }
    }

    public static void receiveInvitePacket(PartyInvitePacket packet) {
        // Player is already in party
        if (!ClientPartyData.isEmpty()) {
            return;
        }
        // If the invite is a duplicate skip.
        // If the invite target is ignored skip
        UUID partyId = packet.partyId();
        boolean haveInvite = inviteMap.containsKey(partyId);
        // A known invite with status false is withdrawn; with status true it is a duplicate and is
        // dropped. A withdrawal of an invite not held is dropped too.
        if (haveInvite && !packet.status()) {
            // server has removed the inviteMap
            inviteMap.remove(packet.partyId());
            return;
        } else if (haveInvite || !packet.status()) {
            return;
        }

        // Store invite
        inviteMap.put(packet.partyId(), packet);

        if (!ignoredInviteSet.contains(partyId)) {
            PartyToast.add(Minecraft.getInstance().getToasts(), PartyToast.PartyToastId.INVITED, packet.partyName());
        }
    }

    // Outgoing packets and filters
    public static void acceptInvite(UUID partyId) {
        if (!inviteMap.containsKey(partyId)) {
            return;
        }

        PartyInvitePacket invite = inviteMap.get(partyId);
        // Sends the stored invite back with status true; local party state is only set up later,
        // when an update packet arrives and initPartyData runs.
        PacketDistributor.sendToServer(new PartyInvitePacket(invite.partyName(), partyId, true));
    }

    public static void ignoreInvite(UUID partyId) {
        if (!inviteMap.containsKey(partyId)) {
            return;
        }
        // Dropping the invite and remembering the party removes it from the list and silences
        // toasts if the same party invites again.
        inviteMap.remove(partyId);
        ignoredInviteSet.add(partyId);
    }

    public static void promoteMember(UUID memberId) {
        // No action for leader promoting self
        if (ClientPartyData.isEmpty()) {
            return;
        }
        if (memberId.equals(leaderId)) {
            return;
        }

        // Promotion is requested by putting the chosen member's UUID in the leader slot, along
        // with the current name.
        PartyUpdateData data = new PartyUpdateData(memberId, partyName == null ? "" : partyName, false);
        PacketDistributor.sendToServer(new PartyUpdatePacket(data));
    }

    public static void kickMember(UUID memberId) {
        if (ClientPartyData.isEmpty()) {
            return;
        }

        // Keeps the current leader and name and marks only the removed player.
        PartyUpdateData data = new PartyUpdateData(leaderId, partyName == null ? "" : partyName, false);
        data.setRemovedPlayer(memberId);
        PacketDistributor.sendToServer(new PartyUpdatePacket(data));
    }

    public static void changeName(String newName) {
        if (ClientPartyData.isEmpty()) {
            return;
        }
        // Keeps the current leader, so only the name differs from the stored state.
        PartyUpdateData data = new PartyUpdateData(leaderId, newName, false);
        PacketDistributor.sendToServer(new PartyUpdatePacket(data));
    }

    public static void receiveTeleportPacket(PartyTeleportPacket data) {
        teleportCooldown = data.cooldown();
    }

    public static void tick() {
        if (teleportCooldown > 1) {
            teleportCooldown--;
        }
    }

    public static void teleportToMember(UUID targetId) {
        // Each guard drops the request silently: no party, cooldown not at 0, target unknown or
        // offline, or target is the local player.
        if (ClientPartyData.isEmpty()) {
            return;
        } else if (!canTeleport()) {
            return;
        } else if (!memberMap.containsKey(targetId)) {
            return;
        } else if (!memberMap.get(targetId).online()) {
            return;
        }
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player != null && minecraft.player.getUUID().equals(targetId)) {
            return;
        }
        PacketDistributor.sendToServer(new PartyTeleportPacket(0, targetId));
    }

    public static void createParty() {
        if (!ClientPartyData.isEmpty()) {
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null) {
            return;
        }

        // empty name == create party
        PacketDistributor.sendToServer(new PartyInvitePacket("", minecraft.player.getUUID(), true));
    }

    public static void leaveParty() {
        if (ClientPartyData.isEmpty()) {
            return;
        }
        // Leave and disband requests differ only in the second flag.
        PacketDistributor.sendToServer(new PartyEndPacket(false, false));
    }

    public static void disbandParty() {
        if (ClientPartyData.isEmpty()) {
            return;
        }
        PacketDistributor.sendToServer(new PartyEndPacket(false, true));
    }

    /**
     * Passes each member with a running index from 0, in HashMap iteration order, which HashMap
     * does not define.
     */
    public static void iterateOverMembers(BiConsumer<PartyPlayerData, Integer> runnable) {
        Objects.requireNonNull(runnable);
        // local runner
        int i = 0;
        for (PartyPlayerData member : memberMap.values()) {
            runnable.accept(member, i);
            i++;
        }
    }

    public static void iterateOverInvites(BiConsumer<PartyInvitePacket, Integer> runnable) {
        Objects.requireNonNull(runnable);
        // local runner
        int i = 0;
        for (PartyInvitePacket invite : inviteMap.values()) {
            runnable.accept(invite, i);
            i++;
        }
    }

    // Transitioning
    public static void transitionToDefault() {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.screen == null) {
            return;
        }

        // Only replaces a screen that is already a party screen, so any other open screen is left
        // as it is.
        if (minecraft.screen instanceof PartyScreen) {
            minecraft.setScreen(new DefaultPartyScreen());
        }
    }
    public static void transitionToMember() {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.screen == null) {
            return;
        }

        if (minecraft.screen instanceof PartyScreen) {
            minecraft.setScreen(new MemberPartyScreen());
        }
    }
    public static void transitionToLeader() {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.screen == null) {
            return;
        }

        if (minecraft.screen instanceof PartyScreen) {
            minecraft.setScreen(new LeaderPartyScreen());
        }
    }


    // Utils
    @Nullable
    public static PartyPlayerData getMemberData(UUID memberId) {
        return memberMap.get(memberId);
    }

    public static List<PartyPlayerData> getPlayerDataList() {
        // Returns a copy, so callers can sort or change it without touching memberMap.
        return new ArrayList<>(memberMap.values());
    }

    public static boolean isEmpty() {
        // A missing leader or a missing name both count as no party.
        return leaderId == null || partyName == null;
    }

    public static boolean isLeader() {
        if (leaderId == null) {
            return false;
        }
        return Minecraft.getInstance().isLocalPlayer(leaderId);
    }

    public static Component getPartyName() {
        // Gives an empty component when there is no party name.
        return Component.nullToEmpty(partyName);
    }

    @Nullable
    public static UUID getLeaderId() {
        return leaderId;
    }

    public static int getInviteCount() {
        return inviteMap.size();
    }

    public static int getMemberCount() {
        return memberMap.size();
    }

    public static boolean canTeleport() {
        return teleportCooldown == 0;
    }

    public static int getTeleportCooldown() {
        return teleportCooldown;
    }
}
