/*
 * Drives the party screens the way a player would: the party key opens a screen, and each click
 * lands at an offset from where the "screen" console line reports a text being drawn. The first
 * test follows the open screen class as it moves between the default, leader and member screens
 * while the party changes. It also reads the server's party from PartySavedData to confirm what
 * each button did. The second test promotes a member who is offline and checks that the former
 * leader's client still learns of the change.
 */
package com.dradavik.mymod.party;

import static org.junit.jupiter.api.Assertions.*;

import com.dradavik.mymod.GameTestBase;
import com.dradavik.mymod.client.party.ClientPartyData;
import com.dradavik.mymod.party.serialization.Party;
import com.dradavik.mymod.party.serialization.PartySavedData;
import com.dradavik.mymod.screen.party.DefaultPartyScreen;
import com.dradavik.mymod.screen.party.LeaderPartyScreen;
import com.dradavik.mymod.screen.party.MemberPartyScreen;

import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;

class PartyScreenTest extends GameTestBase {
    // From a member's name on the leader screen to its promote and kick icons; from an invite's
    // name to its ignore icon.
    private static final int PROMOTE = 89, KICK = 108, IGNORE = 87;

    private Optional<Party> partyOf(String name) {
        return PartySavedData.getPartySavedData(game.server.overworld())
                .findFirstByMember(game.server.getPlayerList().getPlayerByName(name).getUUID());
    }

    private Class<?> screen() {
        // Reads the client's open screen, so it throws if no screen is open.
        return Minecraft.getInstance().screen.getClass();
    }

    /** Clicks dx pixels right of where the open screen draws the text. */
    private void click(String text, int dx) {
        String screen = run("screen");
        // Pattern.quote makes the text match literally, and find() takes the first draw of that
        // text in the screen output.
        Matcher m = Pattern.compile("text \"" + Pattern.quote(text) + "\" at (\\d+),(\\d+)").matcher(screen);
        assertTrue(m.find(), text + " in:\n" + screen);
        // The click keeps the text's y and moves x by dx; for example, IGNORE clicks 87 pixels to
        // the right of an invite's name.
        run("click " + (Integer.parseInt(m.group(1)) + dx) + " " + m.group(2));
    }

    /** K3: the party key opens the screen the party state calls for; every button works through its packet. */
    @Test
    void partyScreens() {
        run("login Bob", "key key.dradavik.party");
        assertEquals(DefaultPartyScreen.class, screen());
        click("Create Party", 0);
        assertEquals(LeaderPartyScreen.class, screen());
        assertTrue(partyOf("Dev").orElseThrow().isLeader(game.actor().getUUID()));
        click("Disband", 0);
        assertEquals(DefaultPartyScreen.class, screen());
        assertFalse(partyOf("Dev").isPresent());

        // Ignore drops the invite from the list; the next one is accepted.
        run("as Bob", "/party create", "/party invite Dev", "as Dev");
        click("Bob's Party", IGNORE);
        assertFalse(run("screen").contains("Bob's Party"));
        // Withdrawn by the disband, the ignored invite does not come back.
        run("as Bob", "/party disband", "/party create", "as Dev");
        // The disband took back the ignored invite, and the new party has not invited Dev yet, so
        // the client holds no invites.
        assertEquals(0, ClientPartyData.getInviteCount());
        run("as Bob", "/party invite Dev", "as Dev");
        // Clicking an invite's name accepts it.
        click("Bob's Party", 0);
        assertEquals(MemberPartyScreen.class, screen());
        assertTrue(partyOf("Dev").isPresent());

        // A member's row teleports to that member.
        run("/tp Bob 30 64 12");
        // Clicking Bob's row on the member screen teleports Dev to Bob's z of 12.
        click("Bob", 0);
        assertEquals(12, game.actor().getZ());
        click("Leave", 0);
        assertEquals(DefaultPartyScreen.class, screen());
        assertFalse(partyOf("Dev").isPresent());

        // Promoted, the open screen turns into the leader's.
        run("as Bob", "/party invite Dev", "as Dev");
        click("Bob's Party", 0);
        // No click here: the promotion comes from the server and the open screen changes on its
        // own.
        run("as Bob", "/party promote Dev", "as Dev");
        assertEquals(LeaderPartyScreen.class, screen());
        Party party = partyOf("Dev").orElseThrow();

        // The name box: typed text shows; Escape puts the name back, Enter sends it.
        click("Bob's Party", 70);
        run("type !");
        assertTrue(run("screen").contains("text \"Bob's Party!\""));
        // 256 and 257 are the GLFW key codes for Escape and Enter.
        run("press 256");
        assertEquals(LeaderPartyScreen.class, screen());
        assertTrue(run("screen").contains("text \"Bob's Party\""));
        click("Bob's Party", 70);
        run("type 2", "press 257");
        assertEquals("Bob's Party2", party.getPartyName());

        // The kick icon takes Bob out of the party and his row off the screen.
        click("Bob", KICK);
        assertFalse(party.hasMember(game.server.getPlayerList().getPlayerByName("Bob").getUUID()));
        assertFalse(run("screen").contains("text \"Bob\""));
        run("/party invite Bob", "as Bob", "/party join Dev", "as Dev");
        // Promoting Bob hands over the lead, so Dev's screen becomes the member screen.
        click("Bob", PROMOTE);
        assertEquals(MemberPartyScreen.class, screen());
        assertFalse(party.isLeader(game.actor().getUUID()));
    }

    /** Promoting an offline member (PartySystem's offline path) still tells the online ones. */
    @Test
    void promotingAnOfflineMember() {
        // Bob logs out before Dev opens the screen, so the promotion goes to an offline member.
        run("login Bob", "/party create", "/party invite Bob", "as Bob", "/party join Dev", "as Dev", "logout Bob",
                "key key.dradavik.party");
        click("Bob", PROMOTE);
        assertEquals(MemberPartyScreen.class, screen());
        assertFalse(ClientPartyData.isLeader());
        // The HUD shows the same "leads the party" message that the New Leader toast used in the
        // HUD test.
        assertTrue(run("hud").contains("text \"Bob leads the party\""));
    }
}
