/*
 * Drives the /party command through the test console, changing the acting player with "as" lines.
 * Each test checks the chat lines every player receives and the party data saved behind them. One
 * test takes a party through every subcommand, one checks each refusal and the size and name
 * limits, one teleports across dimensions, and one sends an invite acceptance packet directly for
 * a player who already has a party. Party state is read from PartySavedData on the overworld and
 * from the server scoreboard, where a member is on a team named by the party id.
 */
package com.dradavik.mymod.party;

import static org.junit.jupiter.api.Assertions.*;

import com.dradavik.mymod.GameTestBase;
import com.dradavik.mymod.network.packets.PartyInvitePacket;
import com.dradavik.mymod.party.serialization.Party;
import com.dradavik.mymod.party.serialization.PartySavedData;

import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class PartyCommandTest extends GameTestBase {
    /**
     * Gives an empty Optional when the player is in no party, and the saved data is always read
     * from the overworld.
     */
    private Optional<Party> partyOf(String name) {
        return PartySavedData.getPartySavedData(game.server.overworld()).findFirstByMember(player(name).getUUID());
    }

    private ServerPlayer player(String name) {
        return game.server.getPlayerList().getPlayerByName(name);
    }

    /**
     * Each expected text must be followed by a newline, so a longer line that only starts with
     * that text does not count.
     */
    private static void has(String out, String... lines) {
        for (String line : lines)
            assertTrue(out.contains(line + "\n"), line + " in:\n" + out);
    }

    /** C3: help, then a party of Dev and Bob through every subcommand. */
    @Test
    void partyCommands() {
        // Lines tagged "[chat] " are the acting player's chat and "[chat Bob] " are Bob's; help
        // prints twelve lines.
        assertEquals(12, run("/party help").lines().filter(l -> l.startsWith("[chat] ")).count());
        has(run("login Bob", "/party create", "/party invite Bob", "as Bob", "/party join Dev", "as Dev", "/party rename The Brave Ones"),
                "[chat] Party created", "[chat Bob] You were invited to Dev's Party by Dev", "[chat Bob] You joined Dev's Party",
                "[chat] Bob joined the party", "[chat Bob] The party is now called The Brave Ones");
        Party party = partyOf("Bob").orElseThrow();
        assertEquals("The Brave Ones", party.getPartyName());
        // Joining also puts Bob on a scoreboard team named by the party id.
        assertEquals(party.getPartyId().toString(), game.server.getScoreboard().getPlayersTeam("Bob").getName());

        // Teleport, then the 60 s cooldown counts down with the ticks.
        run("/tp Bob 40 64 -30", "/party teleport Bob");
        // game.actor() is Dev again, now at Bob's x of 40.
        assertEquals(40, game.actor().getX());
        assertTrue(game.actor().hasEffect(MobEffects.ABSORPTION));
        run("/tp Bob 0 64 0");
        // 200 ticks are 10 s of the 60 s cooldown, which leaves 50 s.
        has(run("tick 200", "/party teleport Bob"), "[chat] Party teleport is ready in 50 seconds");
        // The ticks now total 1200, which is 60 s, so the cooldown is over and Dev reaches Bob at
        // x 0.
        run("tick 1000", "/party teleport Bob");
        assertEquals(0, game.actor().getX());

        has(run("/party promote Bob"), "[chat Bob] Bob is now the party leader");
        assertTrue(party.isLeader(player("Bob").getUUID()));
        has(run("as Bob", "/party remove Dev"), "[chat] You were removed from The Brave Ones", "[chat Bob] Dev left the party");
        // When Bob, now the leader, removes Dev, Dev is also taken off the party's team.
        assertNull(game.server.getScoreboard().getPlayersTeam("Dev"));
        has(run("/party invite Dev", "as Dev", "/party join Bob", "/party leave"), "[chat] You left the party", "[chat Bob] Dev left the party");
        assertFalse(partyOf("Dev").isPresent());
        has(run("as Bob", "/party disband"), "[chat Bob] The party has been disbanded");
        assertFalse(partyOf("Bob").isPresent());
        // Disbanding removes the party's team from the scoreboard too.
        assertNull(game.server.getScoreboard().getPlayerTeam(party.getPartyId().toString()));
    }

    /** The refusals: no party, not the leader, not invited, full, too long a name, self and strangers. */
    @Test
    void refusals() {
        run("login Bob");
        // With no party yet, every subcommand that needs one gives the same refusal.
        for (String c : new String[] {"leave", "disband", "invite Bob", "rename x", "teleport Bob", "promote Bob"})
            has(run("/party " + c), "[chat] You are not in a party");
        has(run("/party create", "/party create", "/party invite Dev", "/party promote Dev", "/party remove Bob", "/party teleport Bob"),
                "[chat] You are already in a party", "[chat] You cannot promote yourself", "[chat] That player is not in your party");
        has(run("as Bob", "/party join Dev"), "[chat Bob] Dev has not invited you to their party");
        assertFalse(partyOf("Bob").isPresent());
        // A refused teleport leaves the cooldown unset.
        run("as Dev", "/party invite Bob", "as Bob", "/party join Dev", "as Dev");
        // No chat at all means the teleport went through, because the refused teleport before it
        // started no cooldown.
        assertEquals("", run("/party teleport Bob"));

        // 33 characters is one over the limit, and the 32-character substring on the next line is
        // accepted.
        String name33 = "a".repeat(33);
        has(run("/party rename " + name33), "[chat] A party name can be at most 32 characters long");
        has(run("/party rename " + name33.substring(1)), "[chat] The party is now called " + name33.substring(1));
        for (String c : new String[] {"invite Dev", "rename x", "promote Dev", "remove Dev", "disband"})
            has(run("as Bob", "/party " + c), "[chat Bob] Only the party leader can do that");
        // Bob's rename was refused, so the 32-character name is still the party's name.
        assertEquals(name33.substring(1), partyOf("Bob").orElseThrow().getPartyName());

        // Six at most; any member's name lets an invited player join.
        for (int i = 1; i <= 5; i++)
            run("as Dev", "login C" + i, "/party invite C" + i);
        // C2 joins by C1's name and C3 and C4 by Dev's, so the party is Dev, Bob and C1 to C4,
        // which is six members.
        run("as C1", "/party join Bob", "as C2", "/party join C1", "as C3", "/party join Dev", "as C4", "/party join Dev");
        has(run("as C5", "/party join Dev"), "[chat C5] The party is full");
        has(run("as Dev", "login C6", "/party invite C6"), "[chat] The party is full");
        assertEquals(6, partyOf("C2").orElseThrow().getMembers().size());
        has(run("/party invite C5"), "[chat] The party is full");
        // Once C5 has a party of its own, the already-in-a-party refusal is given even though the
        // party is also full.
        has(run("as C5", "/party create", "as Dev", "/party invite C5"), "[chat] C5 is already in a party");

        // A leader who leaves passes the lead on; the last member leaving ends the party.
        run("/party leave");
        assertFalse(partyOf("Bob").orElseThrow().isLeader(player("Dev").getUUID()));
        // C5 is the only member of its party, so leaving ends it.
        has(run("as C5", "/party leave"), "[chat C5] The party has been disbanded");
        assertFalse(partyOf("C5").isPresent());
    }

    /** To a member in another dimension: the destination chunk gets a ticket and the player moves there. */
    @Test
    void teleportAcrossDimensions() {
        run("login Bob", "/party create", "/party invite Bob", "as Bob", "/party join Dev", "as Dev");
        var nether = game.server.getLevel(Level.NETHER);
        // Bob is placed in the nether directly, so the teleport has to change Dev's dimension.
        player("Bob").teleportTo(nether, 8, 70, 24, 0, 0);
        run("/party teleport Bob");
        assertEquals(Level.NETHER, game.actor().level().dimension());
        assertEquals(24, game.actor().getZ());
        // One chunk ticket is present right after the teleport and none are left 5 ticks later.
        assertEquals(1, nether.getChunkSource().getTickets().size());
        run("tick 5");
        assertTrue(nether.getChunkSource().getTickets().isEmpty());
    }

    /** An accept of an earlier invite that arrives once the player is in a party is refused. */
    @Test
    void acceptingAnInviteWhileInAParty() {
        run("login Bob", "as Bob", "/party create", "/party invite Dev", "as Dev", "/party create");
        Party bobs = partyOf("Bob").orElseThrow();
        // Sent as Dev's client, with Bob's party name and id and true for the acceptance. Dev
        // already has his own party, so Bob's party must not gain him.
        PacketDistributor.sendToServer(new PartyInvitePacket(bobs.getPartyName(), bobs.getPartyId(), true));
        assertFalse(bobs.hasMember(player("Dev").getUUID()));
    }
}
