/*
 * Drives deaths through console commands and reads back the output of each batch, checking the
 * penalty message, the status line and the player's experience level for a plain penalty, one
 * capped at the level, a penalty of 0 and a death without keepInventory.
 */
package com.dradavik.mymod.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradavik.mymod.GameTestBase;

import org.junit.jupiter.api.Test;

/** E1: a death with keepInventory takes deathPenalty levels, capped at the level, and says so. */
class DeathPenaltyTest extends GameTestBase {
    @Test
    void deathWithKeepInventoryTakesLevels() {
        // The output of the whole batch comes back as one string, passed as each assertion's
        // message so a failure shows the full transcript.
        String out = run("/gamerule keepInventory true", "/xp set Dev 10 levels", "/dradavik config deathPenalty 3", "/kill", "status");
        assertTrue(out.contains("[chat] You lost 3 levels on death\n"), out);
        assertTrue(out.contains("level 7,"), out);
        // The operator who ran /kill does not hear the broadcast of their own command.
        assertFalse(out.contains("[Dev: "), out);
        // 10 − 3 = 7, checked on the player object as well as in the status text.
        assertEquals(7, game.actor().experienceLevel);

        // Capped at the current level.
        out = run("/xp set Dev 2 levels", "/kill", "status");
        // With 2 levels and a penalty of 3, the message says 2 and the level stops at 0 rather
        // than going negative.
        assertTrue(out.contains("[chat] You lost 2 levels on death\n") && out.contains("level 0,"), out);

        // 0 disables it.
        out = run("/xp set Dev 5 levels", "/dradavik config deathPenalty 0", "/kill", "status");
        assertFalse(out.contains("You lost"), out);
        assertTrue(out.contains("level 5,"), out);

        // Without keepInventory there is no penalty message.
        out = run("/dradavik config deathPenalty 3", "/gamerule keepInventory false", "/kill");
        // Only the message is checked here, not the level.
        assertFalse(out.contains("You lost"), out);
    }
}
