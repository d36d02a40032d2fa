/*
 * Gives the cursed and blessed effects by command, ticks them out or clears them, and checks the
 * player's max health after each step.
 */
package com.dradavik.mymod.effect;

import static org.junit.jupiter.api.Assertions.*;

import com.dradavik.mymod.GameTestBase;

import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class CursedBlessedTest extends GameTestBase {
    /** N2: 2 max health a level, down for cursed and up for blessed, back when the effect ends, and both at once. */
    @Test
    void cursedAndBlessedChangeMaxHealth() {
        ServerPlayer dev = game.actor();
        // Amplifier 1 is level 2: 20 − 2 × 2 = 16, and current health is pulled down to the new
        // maximum.
        run("/effect give Dev dradavik:cursed 2 1");
        assertEquals(16, dev.getMaxHealth());
        assertEquals(16, dev.getHealth());
        // Two seconds is 40 ticks: after 39 the effect holds, the 40th ends it.
        run("tick 39");
        assertEquals(16, dev.getMaxHealth());
        run("tick 1");
        assertEquals(20, dev.getMaxHealth());
        assertTrue(run("/effect give Dev dradavik:blessed 5 2").contains("Applied effect Blessed to Dev"));
        // Amplifier 2 is level 3: 20 + 3 × 2 = 26.
        assertEquals(26, dev.getMaxHealth());
        // Both at once: each keeps its own modifier.
        run("/effect give Dev dradavik:cursed 2 1");
        assertEquals(22, dev.getMaxHealth());
        run("/effect clear Dev dradavik:blessed");
        assertEquals(16, dev.getMaxHealth());
    }
}
