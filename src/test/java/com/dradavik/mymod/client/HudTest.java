/*
 * Checks the HUD through the draw list that the "hud" console line prints, which gives each sprite
 * with its position and size and each text with its position. One test follows the dash pips, the
 * facing, the coordinates and the swing timer bar through an attack and a staff charge. The other
 * restarts with a client config that hides the coordinates and fades the timer.
 */
package com.dradavik.mymod.client;

import static org.junit.jupiter.api.Assertions.*;

import com.dradavik.mymod.GameTestBase;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class HudTest extends GameTestBase {
    /**
     * BAR ends at "size ", so each check appends only the bar's width, which shows how far the
     * timer has filled.
     */
    private static final String BAR = "swing_timer_bar.png at 179,158 size ", TARGET = "swing_timer_target.png";

    /** H1: dash pips, direction and coordinates, and the swing timer after an attack and while a staff charges. */
    @Test
    void hudShowsPipsCoordinatesAndSwingTimer() {
        String hud = run("/tp Dev 3 64 -7", "tick 5", "hud").replace("_blinking", "");
        assertTrue(hud.contains("dash_full.png at 305,201 size 9x9") && hud.contains("dash_full.png at 305,192 size 9x9"), hud);
        assertTrue(hud.contains("text \"South\" at 306,220") && hud.contains("text \"(3, 64, -7)\" at 306,230"), hud);
        assertTrue(hud.contains("swing_timer_empty.png at 176,151 size 73x17") && hud.contains(BAR + "67x3"), hud);
        // Nothing under the crosshair yet, so no target mark.
        assertFalse(hud.contains(TARGET), hud);

        // A bare hand recharges in 5 ticks; the mark shows on the living target once it has.
        hud = run("login Bob", "/tp Bob 3 64 -6", "attack Bob", "hud");
        // The bar grows as the hand recharges: 0 wide right after the attack, 27 after 2 of the 5
        // ticks, and the full 67 after all 5, when the target mark appears.
        assertTrue(hud.contains(BAR + "0x3") && !hud.contains(TARGET), hud);
        hud = run("tick 2", "hud");
        assertTrue(hud.contains(BAR + "27x3") && !hud.contains(TARGET), hud);
        hud = run("tick 3", "hud");
        assertTrue(hud.contains(BAR + "67x3") && hud.contains(TARGET + " at 205,153"), hud);

        // A charging staff shows its use time instead, and no mark.
        hud = run("/give Dev dradavik:wooden_mage_staff", "use", "tick 5", "hud");
        assertTrue(hud.contains(BAR + "17x3") && !hud.contains(TARGET), hud);
    }

    /** H1 with showCoordinates off and swingTimerAlpha 0.25. */
    @Test
    void coordinatesOffAndSwingTimerAlpha() throws Exception {
        // The file is written before restart() because it is read when the game starts.
        Files.writeString(gameDir.resolve("config/dradavik-client.toml"), "showCoordinates = false\nswingTimerAlpha = 0.25\n");
        restart();
        String hud = run("hud");
        assertFalse(hud.contains("text "), hud);
        assertTrue(hud.contains("dash_full.png"), hud);
        // The 0.25 alpha is the last of the four colour components on the timer's background.
        assertTrue(hud.contains("swing_timer_empty.png at 176,151 size 73x17 uv 0,0 color 1.0,1.0,1.0,0.25"), hud);
    }
}
