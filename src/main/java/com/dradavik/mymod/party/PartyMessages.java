/*
 * Holds the keys for party command results as string constants, so each place that reports an
 * outcome uses the same key text instead of repeating it.
 */
package com.dradavik.mymod.party;

/**
 * Only static constants live here, and changing a value changes the key for every user of that
 * constant.
 */
public class PartyMessages {
    /**
     * Keys follow the dotted pattern commands.party, then usually the subcommand, then the
     * outcome; shared keys such as this one leave out the subcommand part.
     */
    public static final String ALREADY_IN_PARTY = "commands.party.already_in";
    public static final String CANNOT_PROMOTE_SELF = "commands.party.promote.self";
    public static final String INVITE_HAS_PARTY = "commands.party.invite.already_in_party";

    public static final String INVITE_MESSAGE = "commands.party.invite.invite_message";
    public static final String LEAVE_FAILED = "commands.party.leave.failed";
    public static final String LEFT_PARTY = "commands.party.leave.success";
    /**
     * Some subcommands carry more than one key; join, for example, has success, party_message and
     * not_invited.
     */
    public static final String NEW_MEMBER = "commands.party.join.party_message";
    public static final String NOT_INVITED = "commands.party.join.not_invited";
    public static final String NOT_IN_SAME_PARTY = "commands.party.not_same";
    public static final String NOT_LEADER = "commands.party.not_leader";
    public static final String NO_PARTY_FOUND = "commands.party.not_found";
    public static final String PARTY_CREATED = "commands.party.create.success";
    public static final String PARTY_DISBANDED = "commands.party.disband.success";
    public static final String PARTY_FULL = "commands.party.invite.party_full";
    public static final String PARTY_JOINED = "commands.party.join.success";
    public static final String PLAYER_INVITED = "commands.party.invite.success";
    public static final String PLAYER_LEFT = "commands.party.leave.party_message";
    public static final String PROMOTED = "commands.party.promote.success";
    public static final String REMOVED_MESSAGE = "commands.party.remove.player";
    public static final String REMOVE_FAILED = "commands.party.remove.failed";
    public static final String RENAMED = "commands.party.rename.success";
    /**
     * The two teleport keys cover only refusals; neither is a success key.
     */
    public static final String TELEPORT_NOT_READY = "commands.party.teleport.not_ready";
    public static final String TELEPORT_NOT_ONLINE = "commands.party.teleport.not_online";
}
