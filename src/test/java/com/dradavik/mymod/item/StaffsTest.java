/*
 * Checks the mod's mage staffs by having Dev charge a staff with "use", release it at Bob, and
 * read how much health Bob lost. Each cast puts Bob back to 20 health first, so the number
 * returned is the damage of one bolt, and a cast released too early must return 0. The tests cover
 * the damage for each tier, the durability a cast uses and that creative uses none, and how the
 * quick cast and spell power enchantments change the charge time and the damage.
 */
package com.dradavik.mymod.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dradavik.mymod.GameTestBase;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** I3 staffs, with N1's quick cast and spell power. */
class StaffsTest extends GameTestBase {
    private ServerPlayer dev, bob;

    @BeforeEach
    void bobInFront() {
        run("login Bob", "/tp Bob 0.5 64 2.5");
        dev = game.server.getPlayerList().getPlayerByName("Dev");
        bob = game.server.getPlayerList().getPlayerByName("Bob");
        // At food level 0 Bob cannot regenerate, so any health he is missing after a cast was
        // taken by the bolt.
        bob.getFoodData().setFoodLevel(0);
    }

    /** Charges for `ticks`, releases, and returns the health the bolt took from Bob. */
    private float cast(int ticks) {
        bob.setHealth(20);
        // The 10 ticks after the release give the bolt time to reach Bob before his health is
        // read.
        run("use", "tick " + ticks, "release", "tick 10");
        return 20 - bob.getHealth();
    }

    private ItemStack staff() {
        return dev.getInventory().getItem(0);
    }

    @Test
    void staffChargesAndFiresABoltForBasePlusTier() {
        run("/give Dev dradavik:iron_mage_staff");
        assertEquals(0, cast(19), "released too early");
        assertEquals(0, staff().getDamageValue());
        // An iron staff deals 4 base plus 2 for its tier, and a full cast uses one point of
        // durability, which a release at 19 ticks does not.
        assertEquals(4 + 2, cast(20), 1e-4);
        assertEquals(1, staff().getDamageValue());
        run("/give Dev dradavik:netherite_mage_staff", "select 1");
        assertEquals(4 + 4, cast(20), 1e-4);
        dev.getAbilities().instabuild = true;
        run("select 0");
        // Slot 0 holds the iron staff again and still deals 6, but in creative its damage value
        // stays at 1.
        assertEquals(6, cast(20), 1e-4);
        assertEquals(1, staff().getDamageValue(), "no durability cost in creative");
    }

    @Test
    void quickCastAndSpellPowerByLevel() {
        // Quick cast: 95%, 90%, 80% of the 20 ticks; spell power: +10% a level, up to level 5.
        int[][] levels = {{1, 1, 19}, {3, 3, 16}, {2, 5, 18}, {4, 6, 20}};
        // Each levels row is the quick cast level, the spell power level and the first tick count
        // that fires. For example, {3, 3, 16} means 80% of 20 ticks, and damage of 6 × 1.3 = 7.8.
        // The last row expects no change at all from quick cast 4 or spell power 6.
        float[] multipliers = {1.1f, 1.3f, 1.5f, 1};
        for (int i = 0; i < levels.length; i++) {
            // Every pass gives a new staff, which lands in slot i because the earlier passes
            // filled the slots before it, and selects that slot so the enchants go on the new
            // staff.
            run("/give Dev dradavik:iron_mage_staff", "select " + i, "/enchant Dev dradavik:quick_cast " + levels[i][0],
                    "/enchant Dev dradavik:spell_power " + levels[i][1]);
            assertEquals(0, cast(levels[i][2] - 1), "released too early");
            assertEquals(6 * multipliers[i], cast(levels[i][2]), 1e-4);
        }
    }
}
