/*
 * Holds translation-key strings for the party command feedback, one constant per message. Each key
 * is a dotted path under commands.party, mostly grouped by subcommand (create, invite, join,
 * leave, remove, rename, disband, promote). Keys shared across subcommands sit directly under the
 * prefix. The keys must match entries in the language files for the text to resolve.
 */
package com.dradavik.mymod.party.network;

public class PartyMessages {

    public static final String PARTY_CREATED = "commands.party.create.success";

    /**
     * Shared key, not tied to a single subcommand, unlike the create and invite keys around it.
     */
    public static final String ALREADY_IN_PARTY = "commands.party.already_in";

    public static final String PLAYER_INVITED = "commands.party.invite.success";

    public static final String INVITE_HAS_PARTY = "commands.party.invite.already_in_party";

    public static final String PARTY_FULL = "commands.party.invite.party_full";

    public static final String INVITE_MESSAGE = "commands.party.invite.invite_message";

    public static final String NOT_INVITED = "commands.party.join.not_invited";

    public static final String PARTY_JOINED = "commands.party.join.success";

    /**
     * Join and leave each have both a success key and a separate party_message key.
     */
    public static final String NEW_MEMBER = "commands.party.join.party_message";

    public static final String LEFT_PARTY = "commands.party.leave.success";

    public static final String LEAVE_FAILED = "commands.party.leave.failed";

    public static final String PLAYER_LEFT = "commands.party.leave.party_message";

    /**
     * These three keys sit directly under commands.party, so any subcommand can use them.
     */
    public static final String NO_PARTY_FOUND = "commands.party.not_found";

    public static final String NOT_IN_SAME_PARTY = "commands.party.not_same";

    public static final String NOT_LEADER = "commands.party.not_leader";

    public static final String REMOVED_MESSAGE = "commands.party.remove.player";

    public static final String REMOVE_FAILED = "commands.party.remove.failed";

    public static final String RENAMED = "commands.party.rename.success";

    public static final String PARTY_DISBANDED = "commands.party.disband.success";

    public static final String PROMOTED = "commands.party.promote.success";

    public static final String CANNOT_PROMOTE_SELF = "commands.party.promote.self";

}
