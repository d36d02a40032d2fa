/*
 * Checks the client party HUD and the teleport cooldown sync by reading the text that the "hud"
 * console line reports. The report gives each draw's text with its position and colour, or an icon
 * with its uv cell. The toast helper runs some lines, requires a toast with the given title and
 * message, then lets 60 ticks pass. The other tests compare the server's teleport cooldown
 * attachment with ClientPartyData as ticks pass and after a respawn, and follow a member's health,
 * online state and saved party through logout, login and a server restart.
 */
package com.dradavik.mymod.party;

import static org.junit.jupiter.api.Assertions.*;

import com.dradavik.mymod.GameTestBase;
import com.dradavik.mymod.attachments.party.PartyTeleportAttachmentHelper;
import com.dradavik.mymod.client.party.ClientPartyData;
import com.dradavik.mymod.network.packets.PartyTeleportPacket;
import com.dradavik.mymod.party.serialization.Party;
import com.dradavik.mymod.party.serialization.PartySavedData;

import org.junit.jupiter.api.Test;

class PartyHudTest extends GameTestBase {
    /**
     * Bob's HUD entry is white while he is online and #808080 after he logs out.
     */
    private static final String BOB = "text \"Bob\" at 18,17 color #ffffff\n", BOB_OFFLINE = "text \"Bob\" at 18,17 color #808080\n";
    private static final String ICON = "status.png at 4,14 size 12x12 uv ";

    /**
     * Only the start of the health text is matched, so its colour is not checked.
     */
    private static String health(int health) {
        return "text \"" + health + "\" at 46,17";
    }

    private void toast(String title, String message, String... lines) {
        run(lines);
        String hud = run("hud");
        // The title and message are matched by their x alone (295 and 299), so their y can be
        // anything.
        assertTrue(hud.contains("\"" + title + "\" at 295,") && hud.contains("\"" + message + "\" at 299,"), title + " in:\n" + hud);
        run("tick 60", "hud");
    }

    /** H1: the party's name, the other members with their health, and a toast for each change. */
    @Test
    void partyHudAndToasts() {
        toast("Party Invite", "Invited to Bob's Party", "login Bob", "as Bob", "/party create", "/party invite Dev");
        toast("Joined Party", "You joined Bob's Party", "as Dev", "/party join Bob");
        String hud = run("hud");
        assertTrue(hud.contains("text \"Bob's Party\" at 4,4") && hud.contains(BOB) && hud.contains(health(20)), hud);
        // The leader's icon is the online leader's cell of the status sheet.
        assertTrue(hud.contains(ICON + "12,12\n"), hud);
        // The viewing player is not listed among the members.
        assertFalse(hud.contains("\"Dev\""), hud);
        toast("Member Joined", "Eve joined the party", "login Eve", "as Bob", "/party invite Eve", "as Eve", "/party join Bob");
        toast("Member Left", "Eve left the party", "/party leave");
        toast("Party Renamed", "Now called Old Friends", "as Bob", "/party rename Old Friends");
        toast("New Leader", "Dev leads the party", "/party promote Dev");
        toast("Removed", "Removed from Old Friends", "as Dev", "/party promote Bob", "as Bob", "/party remove Dev");
        toast("Party Disbanded", "The party is no more", "/party invite Dev", "as Dev", "/party join Bob", "as Bob", "/party disband");
        // With no party, nothing is drawn at 4,4, where the party name goes.
        assertFalse(run("hud").contains("at 4,4"));
    }

    /** E2: the teleport cooldown counts down on both sides, reaches the client at 0, and is resent on joining a level. */
    @Test
    void teleportCooldown() {
        run("login Bob", "/party create", "/party invite Bob", "as Bob", "/party join Dev", "as Dev", "/party teleport Bob", "tick 100");
        // 100 ticks into the 1200-tick cooldown, 1100 are left on both the server and the client.
        assertEquals(1100, PartyTeleportAttachmentHelper.GetPartyTeleportCooldown(game.actor()));
        assertEquals(1100, ClientPartyData.getTeleportCooldown());
        // A client that went out of step gets the server's count when its player respawns.
        ClientPartyData.receiveTeleportPacket(new PartyTeleportPacket(0, game.actor().getUUID()));
        run("/kill");
        // Right after /kill and the respawn, the client holds the server's 1100 again.
        assertEquals(1100, ClientPartyData.getTeleportCooldown());
        // 1099 ticks leave one tick; the last tick brings the count to 0 and canTeleport turns
        // true.
        run("tick 1099");
        assertFalse(ClientPartyData.canTeleport());
        run("tick");
        assertTrue(ClientPartyData.canTeleport());
    }

    /** E3: damage, healing, respawn, logout and login reach the party HUD; the party and its team survive a new start. */
    @Test
    void memberHealthAndSavedParties() {
        run("login Bob", "login Eve", "/party create", "/party invite Bob", "as Bob", "/party join Dev", "as Dev", "/party rename Old Friends",
                "tick 20", "as Eve", "attack Bob", "as Dev");
        assertEquals(19, game.server.getPlayerList().getPlayerByName("Bob").getHealth());
        assertTrue(run("hud").contains(health(19)));
        // Within 80 ticks Bob is back at 20, since his food was never zeroed, and the HUD shows
        // it.
        assertTrue(run("tick 80", "hud").contains(health(20)));
        run("/kill Bob");
        // After /kill Bob the HUD shows 20, his health on respawn.
        assertTrue(run("hud").contains(health(20)));
        String hud = run("logout Bob", "hud");
        // While offline Bob is drawn grey with no health, and his icon uses the 0,0 cell instead
        // of 12,12.
        assertTrue(hud.contains(BOB_OFFLINE) && !hud.contains(health(20)) && hud.contains(ICON + "0,0\n"), hud);
        hud = run("login Bob", "hud");
        assertTrue(hud.contains(BOB) && hud.contains(health(20)), hud);

        run("logout Bob");
        // The client's party data is cleared before the restart, so what the HUD shows afterwards
        // must come from the server.
        ClientPartyData.reset();
        restart();
        Party party = PartySavedData.getPartySavedData(game.server.overworld()).findFirstByMember(game.actor().getUUID()).orElseThrow();
        assertEquals("Old Friends", party.getPartyName());
        assertEquals(2, party.getMembers().size());
        hud = run("hud");
        assertTrue(hud.contains("text \"Old Friends\" at 4,4") && hud.contains(BOB_OFFLINE), hud);
        assertTrue(run("login Bob", "hud").contains(BOB));
        run("attack Bob");
        // Dev's attack leaves Bob at 20, which shows the restored team still keeps the two members
        // from hurting each other.
        assertEquals(20, game.server.getPlayerList().getPlayerByName("Bob").getHealth());
    }
}
