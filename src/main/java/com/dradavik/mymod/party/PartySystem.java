/*
 * Server-side party management that keeps three things in step: the stored party records in
 * PartySavedData, one scoreboard team per party named by the party's UUID string, and the client
 * state carried by party packets. Command-style methods resolve the caller's party, check their
 * rights, change the Party, adjust the team, then push packets and optional chat messages. The
 * receive* methods map client packets onto those same operations, so both paths share the same
 * checks. The send* helpers only reach online members, found by scanning the server's player list.
 */
package com.dradavik.mymod.party;

import com.dradavik.mymod.attachments.party.PartyTeleportAttachmentHelper;
import com.dradavik.mymod.network.packets.PartyEndPacket;
import com.dradavik.mymod.network.packets.PartyInvitePacket;
import com.dradavik.mymod.network.packets.PartyTeleportPacket;
import com.dradavik.mymod.network.packets.PartyUpdatePacket;
import com.dradavik.mymod.party.exceptions.LeadershipTransferFailedException;
import com.dradavik.mymod.party.exceptions.MemberNotLeaderException;
import com.dradavik.mymod.party.exceptions.PartyNotFoundException;
import com.dradavik.mymod.party.network.PartyUpdateData;
import com.dradavik.mymod.party.serialization.Party;
import com.dradavik.mymod.party.serialization.PartySavedData;
import com.dradavik.mymod.utility.AttachmentUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.TicketType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.Team;

/**
 * The constructor reads the scoreboard and the saved data once and keeps both for the life of the
 * instance.
 */
public class PartySystem {
    private final MinecraftServer server;
    private final Scoreboard scoreboard;
    /**
     * Loaded from the overworld, so one set of party records serves players in every dimension.
     */
    private final PartySavedData data;

    /**
     * When false, broadCastToSpecific and both broadcastToMembers overloads return at once, so
     * every chat message is dropped and only packets reach clients. The one-argument constructor
     * passes false.
     */
    private final boolean sendToChat;

    public PartySystem(MinecraftServer server) {
        this(server, false);
    }

    public PartySystem(MinecraftServer server, boolean sendToChat) {
        this.server = server;
        this.scoreboard = server.getScoreboard();
        this.data = PartySavedData.getPartySavedData(server.overworld());

        this.sendToChat = sendToChat;
    }

    private Set<UUID> createPlayerFilter(ServerPlayer player) {
        return createPlayerFilter(player.getUUID());
    }

    /**
     * Returns a mutable HashSet holding just this id, used as an exclusion filter for
     * getPartyMembers.
     */
    private Set<UUID> createPlayerFilter(UUID id) {
        return new HashSet<>(Collections.singleton(id));
    }

    /**
     * Returns quietly if the caller has no party or isn't its leader, since getPartyAsLeader has
     * already sent the matching chat message. The team display name changes with the stored name,
     * and sendEmptyUpdate pushes the new name to online members.
     */
    public void changePartyName(ServerPlayer player, String name) {
        Party party;
        try { party = getPartyAsLeader(player); } 
        catch (PartyNotFoundException | MemberNotLeaderException e) { return; }

        party.setPartyName(name);

        // Each party's scoreboard team is named by its party UUID string; the null check covers a
        // team that no longer exists.
        PlayerTeam team = scoreboard.getPlayerTeam(party.getPartyId().toString());
        if (team != null) { team.setDisplayName(Component.literal(name)); }

        broadcastToMembers(party, Component.translatable("commands.party.rename.success", name));
        sendEmptyUpdate(party);
    }

    /**
     * Looks up by party id only and, unlike the member lookups, sends no chat message on failure.
     */
    public Party getPartyById(UUID partyId) throws PartyNotFoundException {
        Optional<Party> opt = data.findPartyByID(partyId);

        if (opt.isEmpty()) { throw new PartyNotFoundException(); }
        return opt.get();
    }

    /**
     * disableCall true suppresses the not-found message; the login, logout and update paths pass
     * true because the player issued no command there.
     */
    public Party getPartyByMember(ServerPlayer player, boolean disableCall) throws PartyNotFoundException {
        Optional<Party> opt = data.findFirstByMember(player.getUUID());
        if (opt.isEmpty()) {
            if (!disableCall) { broadCastToSpecific(player, Component.translatable("commands.party.not_found")); }
            throw new PartyNotFoundException();
        }

        return opt.get();
    }

    public Party getPartyByMember(ServerPlayer player) throws PartyNotFoundException {
        return getPartyByMember(player, false);
    }

    /**
     * Quiet membership test with no chat output, used to block creating, joining or being invited
     * while already in a party.
     */
    public boolean partOfParty(ServerPlayer player) {
        return data.findFirstByMember(player.getUUID()).isPresent();
    }

    /**
     * Checks membership first, then leadership, sending at most one chat message (unless
     * disableCalls) before throwing; callers catch both exceptions and simply return.
     */
    public Party getPartyAsLeader(ServerPlayer player, boolean disableCalls) throws PartyNotFoundException, MemberNotLeaderException {
        UUID playerId = player.getUUID();
        Optional<Party> opt = data.findFirstByMember(playerId);
        if (opt.isEmpty()) {
            if (!disableCalls) { broadCastToSpecific(player, Component.translatable("commands.party.not_found")); }
            throw new PartyNotFoundException();
        }

        Party party = opt.get();
        if (!party.isLeader(playerId)) {
            if (!disableCalls) { broadCastToSpecific(player, Component.translatable("commands.party.not_leader")); }
            throw new MemberNotLeaderException();
        }

        return opt.get();
    }

    public Party getPartyAsLeader(ServerPlayer player) throws PartyNotFoundException, MemberNotLeaderException {
        return getPartyAsLeader(player, false);
    }

    /**
     * A player already in a party is refused. Otherwise the saved data creates the party with this
     * player in it, a team named by the party id is added with the player on it, and the init
     * packet goes out with newMember true.
     */
    public void createParty(ServerPlayer player) {
        if (partOfParty(player))  {
            broadCastToSpecific(player, Component.translatable("commands.party.already_in"));
            return;
        }

        Party party = data.createParty(player.getUUID(), player.getName().getString());

        PlayerTeam team = scoreboard.addPlayerTeam(party.getPartyId().toString());
        scoreboard.addPlayerToTeam(player.getScoreboardName(), team);

        sendInit(player, party, true);

        // Members can't hurt each other, and their name tags are hidden from players on other
        // teams.
        team.setAllowFriendlyFire(false);
        team.setNameTagVisibility(Team.Visibility.HIDE_FOR_OTHER_TEAMS);
        team.setDisplayName(Component.literal(party.getPartyName()));

        broadCastToSpecific(player, Component.translatable("commands.party.create.success"));
    }

    /**
     * sendDisband and revokeOutstandingInvites run before data.removeParty, so they still read the
     * party's online members and its invite list. The team is removed by the name built from the
     * party id.
     */
    public void disbandParty(ServerPlayer player) {
        Party party;
        try { party = getPartyAsLeader(player); } 
        catch (PartyNotFoundException | MemberNotLeaderException e) {
            return;
        }

        sendDisband(party);

        UUID partyId = party.getPartyId();
        PlayerTeam team = scoreboard.getPlayerTeam(partyId.toString());
        if (team != null) { scoreboard.removePlayerTeam(team); }

        revokeOutstandingInvites(party);
        data.removeParty(partyId);
        broadcastToMembers(party, Component.translatable("commands.party.disband.success"));
    }

    /**
     * If removeMember throws LeadershipTransferFailedException, the call hands off to
     * disbandParty, so a leader who can't pass on leadership ends the whole party. A false result
     * leaves everything unchanged and only tells the player.
     */
    public void leaveParty(ServerPlayer player) {
        Party party;
        try { party = getPartyByMember(player); } 
        catch (PartyNotFoundException e) { return; }

        boolean result;
        try { result = party.removeMember(player.getUUID()); } 
        catch (LeadershipTransferFailedException e) {
            disbandParty(player);
            return;
        }
        if (!result) {
            broadCastToSpecific(player, Component.translatable("commands.party.leave.failed"));
            return;
        }

        // The player leaves the team only after the data change has succeeded, so team and party
        // membership stay aligned.
        PlayerTeam team = scoreboard.getPlayerTeam(party.getPartyId().toString());
        if (team != null) {
            scoreboard.removePlayerFromTeam(player.getScoreboardName(), team);
        }

        // Sent after removal, so the leaver gets a non-forceful end packet and only the remaining
        // members get the removal data.
        sendLeft(player, party);
        broadCastToSpecific(player, Component.translatable("commands.party.leave.success"));
        broadcastToMembers(party, Component.translatable("commands.party.leave.party_message", player.getName()));
    }

    /**
     * Only the leader may invite. Inviting oneself reuses the already_in message, a target in any
     * party is rejected, and a false from inviteMember is reported as a full party. On success the
     * members are told, and the target gets a chat line and an invite packet with the party name
     * and id.
     */
    public void invitePlayerToParty(ServerPlayer player, ServerPlayer target) {
        Party party;
        try { party = getPartyAsLeader(player); } 
        catch (PartyNotFoundException | MemberNotLeaderException e) { return; }

        if (player.getUUID().equals(target.getUUID())) {
            broadCastToSpecific(player, Component.translatable("commands.party.already_in"));
            return;
        }

        if (partOfParty(target)) {
            broadCastToSpecific(player, Component.translatable("commands.party.invite.already_in_party", target.getName()));
            return;
        }

        boolean result = party.inviteMember(target.getUUID());
        if (!result) {
            broadCastToSpecific(player, Component.translatable("commands.party.invite.party_full"));
            return;
        }

        broadcastToMembers(party, Component.translatable("commands.party.invite.success", target.getName()));

        broadCastToSpecific(target, Component.translatable("commands.party.invite.invite_message", party.getPartyName(), player.getName()));

        sendInvite(target, party);
    }

    public void removeMemberFromParty(ServerPlayer player, ServerPlayer target) {
        // Targeting oneself is routed to leaveParty, so the normal leave rules apply instead of
        // the kick checks.
        if (player.getUUID().equals(target.getUUID())) {
            leaveParty(player);
            return;
        }

        Party party;
        try { party = getPartyAsLeader(player); } 
        catch (PartyNotFoundException | MemberNotLeaderException e) { return; }

        if (!party.hasMember(target.getUUID())) {
            broadCastToSpecific(player, Component.translatable("commands.party.not_same"));
            return;
        }

        // Same fallback as leaveParty: if leadership can't be transferred, the leader's party is
        // disbanded.
        boolean result;
        try { result = party.removeMember(target.getUUID()); } 
        catch (LeadershipTransferFailedException e) {
            disbandParty(player);
            return;
        }
        if (!result) {
            broadCastToSpecific(player, Component.translatable("commands.party.remove.failed"));
            return;
        }

        PlayerTeam team = scoreboard.getPlayerTeam(party.getPartyId().toString());
        if (team != null) {
            scoreboard.removePlayerFromTeam(target.getScoreboardName(), team);
        }

        // The target gets a forceful end packet, and the remaining online members get removal
        // data.
        sendRemoved(target, party);

        broadcastToMembers(party, Component.translatable("commands.party.leave.party_message", target.getName()));
        broadCastToSpecific(target, Component.translatable("commands.party.remove.player", party.getPartyName()));
    }

    /**
     * Variant for a target known only by UUID, with a Party the caller already resolved. This
     * method does no leadership check of its own; the online branch gets one from the ServerPlayer
     * overload.
     */
    public void removeMemberFromParty(ServerPlayer player, UUID targetId, Party party) {
        // When the id is no longer a member, members still receive removal data for it, so their
        // client lists can drop the entry.
        if (!party.hasMember(targetId)) {
            broadCastToSpecific(player, Component.translatable("commands.party.not_same"));
            sendOfflineRemoved(targetId, party);
            return;
        }

        ServerPlayer removed = server.getPlayerList().getPlayer(targetId);
        if (removed == null) {
            // The name is read before removeMember so the leave message can still show it.
            String name = party.getMemberName(targetId);

            try { party.removeMember(targetId); }
            catch (LeadershipTransferFailedException e) {
                disbandParty(player);
                return;
            }

            sendOfflineRemoved(targetId, party);
            broadcastToMembers(party, Component.translatable("commands.party.leave.party_message", name));
            return;
        }

        // An online target goes through the full ServerPlayer path, including the leader check and
        // team removal.
        removeMemberFromParty(player, removed);
    }

    /**
     * Self-promotion is rejected before any lookup. A false from changePartyLeader is reported
     * with the same not_same message as a non-member target.
     */
    public void promotePlayerToLeader(ServerPlayer player, ServerPlayer target) {
        UUID targetId = target.getUUID();
        if (player.getUUID().equals(targetId)) {
            broadCastToSpecific(player, Component.translatable("commands.party.promote.self"));
            return;
        }

        Party party;
        try { party = getPartyAsLeader(player); } 
        catch (PartyNotFoundException | MemberNotLeaderException e) { return; }

        if (!party.hasMember(targetId)) {
            broadCastToSpecific(player, Component.translatable("commands.party.not_same"));
            return;
        }

        boolean result = party.changePartyLeader(targetId);
        if (!result) {
            broadCastToSpecific(player, Component.translatable("commands.party.not_same"));
            return;
        }

        // sendEmptyUpdate lets each online member's client pick up the new leader.
        sendEmptyUpdate(party);
        broadcastToMembers(party, Component.translatable("commands.party.promote.success", target.getName()));
    }

    /**
     * UUID variant used by receiveUpdatePacket; for an id that isn't a member, members are sent
     * removal data for it. For an offline target the leader is changed directly and the stored
     * member name fills the message; an online target goes through the ServerPlayer overload.
     */
    public void promotePlayerToLeader(ServerPlayer player, Party party, UUID targetId) {
        if (!party.hasMember(targetId)) {
            broadCastToSpecific(player, Component.translatable("commands.party.not_same"));
            sendOfflineRemoved(targetId, party);
            return;
        }

        ServerPlayer newLeader = server.getPlayerList().getPlayer(targetId);
        if (newLeader == null) {
            party.changePartyLeader(targetId);
            sendEmptyUpdate(party);
            broadcastToMembers(party, Component.translatable("commands.party.promote.success", party.getMemberName(targetId)));
            return;
        }

        promotePlayerToLeader(player, newLeader);
    }

    /**
     * Join by naming any current member of the party. The joiner must not already be in a party
     * and must hold an invite, and a false from addMember means the party is full. After that come
     * the team, the init packet with newMember true, the joiner's data to the others, and chat
     * messages.
     */
    public void joinParty(ServerPlayer player, ServerPlayer target) {
        if (partOfParty(player)) {
            broadCastToSpecific(player, Component.translatable("commands.party.already_in"));
            return;
        }

        Party party;
        try { party = getPartyByMember(target); } 
        catch (PartyNotFoundException e) { return; }

        UUID playerId = player.getUUID();
        if (!party.isInvited(playerId)) {
            broadCastToSpecific(player, Component.translatable("commands.party.join.not_invited", target.getName()));
            return;
        }

        String playerName = player.getName().getString();
        boolean result = party.addMember(playerId, playerName);
        if (!result) { 
            broadCastToSpecific(player, Component.translatable("commands.party.invite.party_full"));
            return;
        }

        PlayerTeam team = scoreboard.getPlayerTeam(party.getPartyId().toString());
        if (team != null) { scoreboard.addPlayerToTeam(player.getScoreboardName(), team); }

        sendInit(player, party, true);

        broadCastToSpecific(player, Component.translatable("commands.party.join.success", party.getPartyName()));
        // sendUpdate filters out the joiner, so only the existing members receive the joiner's
        // data.
        sendUpdate(player);
        broadcastToMembers(party, Component.translatable("commands.party.join.party_message", player.getName()));
    }

    /**
     * Needs party membership, an expired cooldown and a target in the same party. The cooldown is
     * reset only after the teleport call.
     */
    public void teleportToMember(ServerPlayer player, ServerPlayer target) {
        Party party;
        try { party = getPartyByMember(player); } 
        catch (PartyNotFoundException e) { return; }

        // Any positive remaining cooldown blocks the teleport; AttachmentUtils.CooldownInSeconds
        // converts it for the message.
        int cooldown = PartyTeleportAttachmentHelper.GetPartyTeleportCooldown(player);
        if (cooldown > 0) {
            broadCastToSpecific(player, Component.translatable("commands.party.teleport.not_ready", AttachmentUtils.CooldownInSeconds(cooldown)));
            return;
        }

        if (!party.hasMember(target.getUUID())) {
            broadCastToSpecific(player, Component.translatable("commands.party.not_same"));
            return;
        }

        // Adds Absorption at amplifier 1 (level II) for 20 ticks, with ambient and particles both
        // off, before the move.
        player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 20, 1, false, false));

        ServerLevel targetLevel = target.serverLevel();
        // If the player is already in the target's level, a plain coordinate teleport is enough.
        // Otherwise a POST_TELEPORT region ticket of radius 1 keeps the destination chunk loaded for
        // the move to another level, for a few ticks, and the player keeps the rotation.
        if (targetLevel.getPlayerByUUID(player.getUUID()) != null) {
            player.teleportTo(target.getX(), target.getY(), target.getZ());
        }
        else {
            targetLevel.getChunkSource().addRegionTicket(TicketType.POST_TELEPORT, target.chunkPosition(), 1, player.getId());
            player.teleportTo(targetLevel, target.getX(), target.getY(), target.getZ(), player.getYRot(), player.getXRot());
        }

        PartyTeleportAttachmentHelper.ResetPartyTeleportCooldown(player);
    }

    /**
     * Handles the client's answer to an invite. A packet whose partyId equals the player's own
     * UUID is taken as a request to create a party. An unknown party or a missing invite is
     * answered with a status-false invite packet with an empty name.
     */
    public void receiveInvitePacket(PartyInvitePacket packet, ServerPlayer player) {
        UUID playerId = player.getUUID();
        UUID partyId = packet.partyId();

        if (playerId.equals(partyId)) {
            createParty(player);
            return;
        }

        Party party;
        try { party = getPartyById(partyId); } 
        catch (PartyNotFoundException e) {
            player.connection.send(new PartyInvitePacket("", partyId, false));
            return; 
        }

        // A declined invite is dropped before the membership check, so a player already in another
        // party can still decline.
        if (!packet.status()) {
            party.removeInvite(player.getUUID());
            return;
        }

        if (partOfParty(player)) {
            broadCastToSpecific(player, Component.translatable("commands.party.already_in"));
            return;
        }

        if (!party.isInvited(playerId)) {
            player.connection.send(new PartyInvitePacket("", partyId, false));
            return;
        }

        String playerName = player.getName().getString();
        // Accepting repeats joinParty's steps: add member, team, init packet, data to the others,
        // chat messages.
        boolean result = party.addMember(playerId, playerName);
        if (!result) { 
            broadCastToSpecific(player, Component.translatable("commands.party.invite.party_full"));
            return;
        }

        PlayerTeam team = scoreboard.getPlayerTeam(party.getPartyId().toString());
        if (team != null) { scoreboard.addPlayerToTeam(player.getScoreboardName(), team); }

        sendInit(player, party, true);

        broadCastToSpecific(player, Component.translatable("commands.party.join.success", party.getPartyName()));
        sendUpdate(player);
        broadcastToMembers(party, Component.translatable("commands.party.join.party_message", player.getName()));
    }

    /**
     * Applies a leader's edited party state from the client in a fixed order: leader change, then
     * one removal, then a rename, each through its own method. A missing party is answered with an
     * end packet so the client can clear its view; a packet from a non-leader is ignored.
     */
    public void receiveUpdatePacket(PartyUpdatePacket packet, ServerPlayer player) {
        PartyUpdateData data = packet.data();

        Party party;
        try { party = getPartyAsLeader(player); } 
        catch (PartyNotFoundException e) {
            player.connection.send(new PartyEndPacket(true, true));
            return;
        } 
        catch (MemberNotLeaderException e) { return; }

        // A leader id different from the sender counts as a promotion request.
        UUID dataLeader = data.getLeaderId();
        if (!dataLeader.equals(player.getUUID())) {
            promotePlayerToLeader(player, party, dataLeader);
        }

        // A null id means nothing was removed; the sender's own id means the sender is leaving.
        UUID removed = data.getRemovedPlayer();
        if (removed != null) {
            if (player.getUUID().equals(removed)) { 
                leaveParty(player);
            }
            else {
                removeMemberFromParty(player, removed, party);
            }
        }

        String dataName = data.getPartyName();
        // Renames only when the name differs; changePartyName checks leadership again through
        // getPartyAsLeader.
        if (!dataName.equals(party.getPartyName())) {
            changePartyName(player, dataName);
        }
    }

    /**
     * After the same party and cooldown checks, resolves the packet's target UUID to an online
     * player and calls teleportToMember, which repeats those checks.
     */
    public void receiveTeleportPacket(PartyTeleportPacket packet, ServerPlayer player) {
        Party party;
        try { party = getPartyByMember(player); } 
        catch (PartyNotFoundException e) { return; }

        int cooldown = PartyTeleportAttachmentHelper.GetPartyTeleportCooldown(player);
        if (cooldown > 0) {
            broadCastToSpecific(player, Component.translatable("commands.party.teleport.not_ready", AttachmentUtils.CooldownInSeconds(cooldown)));
            return;
        }

        UUID targetId = packet.target();
        if (!party.hasMember(targetId)) {
            broadCastToSpecific(player, Component.translatable("commands.party.not_same"));
            return;
        }

        ServerPlayer target = server.getPlayerList().getPlayer(targetId);
        if (target == null) {
            broadCastToSpecific(player, Component.translatable("commands.party.teleport.not_online"));
            return;
        }

        teleportToMember(player, target);
    }

    /**
     * wasDisband goes to disbandParty, which still requires leadership. Otherwise a packet not
     * marked as removed is a voluntary leave, and a removed packet changes nothing here.
     */
    public void receiveEndPacket(PartyEndPacket packet, ServerPlayer player) {
        if (packet.wasDisband()) {
            disbandParty(player);
        }
        else if (!packet.wasRemoved()) {
            leaveParty(player);
        }
    }

    public List<ServerPlayer> getPartyMembers(Party party) {
        return getPartyMembers(party, new HashSet<>());
    }

    /**
     * Only online players can appear: offline members are never returned. Ids in the filter are
     * excluded, and the result follows player-list order as an unmodifiable list from
     * Stream.toList.
     */
    public List<ServerPlayer> getPartyMembers(Party party, Set<UUID> filter) {
        return server.getPlayerList().getPlayers().stream()
            .filter(player -> party.hasMember(player.getUUID()) && !filter.contains(player.getUUID()))
            .toList();
    }

    public void broadCastToSpecific(ServerPlayer player, Component component) {
        if (!sendToChat) { return; }
        player.sendSystemMessage(component);
    }

    public void broadcastToMembers(Party party, Component component) {
        if (!sendToChat) { return; }
        broadcastToMembers(party, component, new HashSet<>());
    }

    public void broadcastToMembers(Party party, Component component, Set<UUID> filterSet) {
        if (!sendToChat) { return; }
        List<ServerPlayer> memberList = getPartyMembers(party, filterSet);

        // Returns early when no online members remain after filtering.
        if (memberList.isEmpty()) { return; }
        memberList.forEach(player -> broadCastToSpecific(player, component));
    }

    /**
     * On login, a player without a party gets an end packet so the client drops any old party
     * state. If the player's team name parses as a UUID and a party with that id exists, the
     * player is taken off that team; a non-UUID name throws IllegalArgumentException, which is
     * ignored so other teams stay untouched.
     */
    public void sendLoginInit(ServerPlayer player) {
        Party party;
        try { party = getPartyByMember(player, true); } 
        catch (PartyNotFoundException e) {
            player.connection.send(new PartyEndPacket(true, true));
            PlayerTeam team = scoreboard.getPlayersTeam(player.getScoreboardName());
            if (team != null) {
                try { 
                    UUID partyId = UUID.fromString(team.getName());
                    data.findPartyByID(partyId).ifPresent(fp -> scoreboard.removePlayerFromTeam(player.getScoreboardName()));
                }
                catch (IllegalArgumentException ignored) {}
            }
            return;
        }

        // A member gets the init packet, then sendUpdate shares their data with the other online
        // members.
        sendInit(player, party);
        sendUpdate(player);
    }

    public void sendInit(ServerPlayer player, Party party) {
        sendInit(player, party, false);
    }

    // newMember used for the first time someone creates or joins a party
    public void sendInit(ServerPlayer player, Party party, boolean newMember) {
        // The init data lists online members only, the receiving player included when listed as a
        // member.
        List<ServerPlayer> memberList = getPartyMembers(party);
        PartyUpdateData initData = PartyUpdateData.createInitData(party, memberList, newMember);

        player.connection.send(new PartyUpdatePacket(initData));
    }

    public void sendDisband(Party party) {
        PartyEndPacket partyEndPacket = new PartyEndPacket(false, true);
        // One shared end packet instance is sent to each online member.
        getPartyMembers(party).forEach(player -> player.connection.send(partyEndPacket));
    }

    public void sendUpdate(ServerPlayer player) {
        sendUpdate(player, 0);
    }

    /**
     * healthAdjust is passed to createUpdateData, and the one-argument overload uses 0. The player
     * is filtered out, so only the other members get this player's data.
     */
    public void sendUpdate(ServerPlayer player, float healthAdjust) {
        Party party;
        try { party = getPartyByMember(player, true); } 
        catch (PartyNotFoundException e) { return; }
        sendUpdate(party, player, createPlayerFilter(player), healthAdjust);
	}

    public void sendUpdate(Party party, ServerPlayer player, Set<UUID> filter, float healthAdjust) {
        List<ServerPlayer> memberList = getPartyMembers(party, filter);
        PartyUpdateData data = PartyUpdateData.createUpdateData(party, player, healthAdjust);

        memberList.forEach(member -> member.connection.send(new PartyUpdatePacket(data)));
    }

    /**
     * The removed player gets an end packet carrying forceful. This must run after the Party has
     * dropped the player; otherwise getPartyMembers would include them and they would also get the
     * removal data.
     */
    public void sendPlayerRemoved(ServerPlayer player, Party party, boolean forceful) {
        player.connection.send(new PartyEndPacket(forceful, false));

        List<ServerPlayer> memberList = getPartyMembers(party);
        PartyUpdateData data = PartyUpdateData.createRemovalData(party, player.getUUID());

        memberList.forEach(member -> member.connection.send(new PartyUpdatePacket(data)));
    }

    public void sendOfflineRemoved(UUID removedId, Party party) {
        // The removed id is excluded from the recipients, which matters while it still counts as a
        // member.
        List<ServerPlayer> memberList = getPartyMembers(party, new HashSet<>(Collections.singleton(removedId)));
        PartyUpdateData data = PartyUpdateData.createRemovalData(party, removedId);

        memberList.forEach(member -> member.connection.send(new PartyUpdatePacket(data)));
    }

    public void sendLeft(ServerPlayer player, Party party) { sendPlayerRemoved(player, party, false); }
    public void sendRemoved(ServerPlayer player, Party party) { sendPlayerRemoved(player, party, true); }

    public void sendEmptyUpdate(Party party) {
        List<ServerPlayer> memberList = getPartyMembers(party);
        // The data is built from the Party alone; it is used after renames and leader changes.
        PartyUpdateData data = new PartyUpdateData(party);

        memberList.forEach(member -> member.connection.send(new PartyUpdatePacket(data)));
    }

    public void sendLogout(ServerPlayer player) {
        Party party;
        try { party = getPartyByMember(player, true); } 
        catch (PartyNotFoundException e) { return; }

        // The other online members get logout data for this player; the player is excluded.
        PartyUpdateData data = PartyUpdateData.createLogoutData(party, player);
        List<ServerPlayer> memberList = getPartyMembers(party, new HashSet<>(Collections.singleton(player.getUUID())));

        memberList.forEach(member -> member.connection.send(new PartyUpdatePacket(data)));
    }

    public void sendInvite(ServerPlayer player, Party party) {
        player.connection.send(new PartyInvitePacket(party.getPartyName(), party.getPartyId(), true));
    }

    /**
     * Online invitees get a status-false invite packet with an empty name for this party id, the
     * same form used to reject invite replies. Offline invitees get nothing.
     */
    public void revokeOutstandingInvites(Party party) {
        if (party.invitedCount() == 0) return;

        Set<UUID> invitedSet = party.getInvited();
        server.getPlayerList().getPlayers()
            .stream()
            .filter(player -> invitedSet.contains(player.getUUID()))
            .forEach(player -> player.connection.send(new PartyInvitePacket("", party.getPartyId(), false)));
    }
}
