/*
 * Exercises the hearth key: without a home it refuses in chat; with a spawn point a press starts
 * the hearthing effect as a warm-up, a second press cancels it, and when it runs out the player is
 * moved home and given hearth fatigue, which blocks the key. The second test sets delay and
 * cooldown to 0 to travel at once between dimensions to a bed's stand-up spot, then checks that
 * the cooldown setting sets the fatigue length and that the target chunk's ticket is released.
 */
package com.dradavik.mymod.hearth;

import static org.junit.jupiter.api.Assertions.*;

import com.dradavik.mymod.GameTestBase;
import com.dradavik.mymod.effect.ModEffects;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class HearthTest extends GameTestBase {
    /**
     * Joins the three coordinates into one string so a mismatch shows all of them; doubles print
     * as 64.0, so 64 and 64.0 compare equal.
     */
    private static void assertAt(ServerPlayer player, double x, double y, double z) {
        assertEquals(x + " " + y + " " + z, player.getX() + " " + player.getY() + " " + player.getZ());
    }

    /** K2 and N3: no home, then a warm-up, a cancelling second press, the teleport and the fatigue. */
    @Test
    void hearthWarmsUpAndTakesThePlayerHome() {
        ServerPlayer dev = game.actor();
        assertEquals("[chat] You have no home set: sleep in a bed or set a spawn point first\n", run("key key.dradavik.hearth"));
        run("/spawnpoint Dev 10 64 10", "key key.dradavik.hearth");
        // A 200-tick warm-up, ten seconds.
        assertEquals(200, dev.getEffect(ModEffects.HEARTHING).getDuration());
        run("key key.dradavik.hearth");
        assertFalse(dev.hasEffect(ModEffects.HEARTHING));
        // The press after 5 ticks starts a fresh 200-tick warm-up; 199 ticks later the player is
        // still at the world spawn.
        run("tick 5", "key key.dradavik.hearth", "tick 199");
        assertAt(dev, 0.5, 64, 0.5);
        String out = run("tick 1");
        assertTrue(out.contains("[Hearth]"), out);
        assertAt(dev, 10, 64.2, 10);
        // 6000 ticks of fatigue with the cooldown left as the test found it.
        assertEquals(6000, dev.getEffect(ModEffects.HEARTH_FATIGUE).getDuration());
        // While fatigued the key does nothing.
        run("tick 1", "key key.dradavik.hearth");
        assertFalse(dev.hasEffect(ModEffects.HEARTHING));
    }

    /** K2: from the_nether to a bed's stand-up spot, at once with hearthDelay 0; hearthCooldown 0 gives no fatigue. */
    @Test
    void hearthFromTheNetherToABed() {
        ServerPlayer dev = game.actor();
        run("/setblock 5 64 5 minecraft:red_bed", "/spawnpoint Dev 5 64 5", "/dradavik config hearthDelay 0",
                "/dradavik config hearthCooldown 0");
        run("/execute in minecraft:the_nether run tp 0 64 0", "tick 1");
        assertEquals(Level.NETHER, dev.level().dimension());
        run("key key.dradavik.hearth");
        assertEquals(Level.OVERWORLD, dev.level().dimension());
        // Bed at 5 64 5; the player stands up at the centre of block 6 64 5.
        assertAt(dev, 6.5, 64, 5.5);
        // No effects at all: with hearthCooldown 0 no fatigue is given.
        assertTrue(dev.getActiveEffects().isEmpty());
        run("/dradavik config hearthCooldown 2", "/tp Dev 0 64 0", "key key.dradavik.hearth");
        assertAt(dev, 6.5, 64, 5.5);
        // hearthCooldown 2 gives 2400 ticks, 2 × 1200, so the setting counts minutes.
        assertEquals(2400, dev.getEffect(ModEffects.HEARTH_FATIGUE).getDuration());

        // A spawn point set in the_nether is there; the chunk ticket goes after 5 ticks.
        run("/effect clear Dev", "/execute in minecraft:the_nether run tp 3 70 3", "/spawnpoint Dev 3 70 3",
                "/execute in minecraft:overworld run tp 0 64 0", "key key.dradavik.hearth");
        assertEquals(Level.NETHER, dev.level().dimension());
        assertAt(dev, 3, 70.2, 3);
        run("tick 5");
        assertTrue(game.server.getLevel(Level.NETHER).getChunkSource().getTickets().isEmpty());
    }
}
