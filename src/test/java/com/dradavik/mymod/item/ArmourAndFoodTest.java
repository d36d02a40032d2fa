/*
 * Equips the netherite chainmail pieces one by one and checks armour and toughness, then gives the
 * stew and material items, checking their names, that a full player does not eat, and that eating
 * after starving to 0 food fills 10 and leaves a bowl.
 */
package com.dradavik.mymod.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradavik.mymod.GameTestBase;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

/** I9 netherite chainmail, I10 beef stew and the material items. */
class ArmourAndFoodTest extends GameTestBase {
    @Test
    void netheriteChainmailCarriesItsArmourValues() {
        ServerPlayer dev = game.server.getPlayerList().getPlayerByName("Dev");
        String[] pieces = {"helmet", "chestplate", "leggings", "boots"};
        // Running totals, since earlier pieces stay worn: helmet 2, chestplate 5, leggings 4,
        // boots 1.
        int[] armour = {2, 2 + 5, 2 + 5 + 4, 2 + 5 + 4 + 1};
        for (int i = 0; i < pieces.length; i++) {
            run("/give Dev dradavik:netherite_chainmail_" + pieces[i], "use", "tick");
            assertEquals(armour[i], dev.getArmorValue(), pieces[i]);
            // Each piece adds 1 toughness, so i + 1 after piece i; 1e-4 absorbs floating point
            // error.
            assertEquals(i + 1, dev.getAttributeValue(Attributes.ARMOR_TOUGHNESS), 1e-4);
        }
        assertEquals(0, dev.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE), 1e-4);
    }

    @Test
    void beefStewFeedsAndLeavesABowl() {
        String out = run("/give Dev dradavik:beef_stew", "/give Dev dradavik:silver_ingot", "/give Dev dradavik:raw_silver",
                "/give Dev dradavik:silver_nugget", "/give Dev dradavik:chain_sheet");
        assertTrue(out.contains("[Silver Ingot]") && out.contains("[Raw Silver]") && out.contains("[Silver Nugget]")
                && out.contains("[Chain Sheet]"), out);
        run("use", "tick 40");
        // With 40 ticks of use the stew is still in hotbar slot 0.
        assertTrue(run("inv").contains("0: 1 dradavik:beef_stew"), "a full player does not eat");
        // Hunger 101 adds 0.505 exhaustion a tick: 200 ticks take the 5 saturation and all 20 food.
        out = run("/effect give Dev minecraft:hunger 30 100", "tick 200", "status");
        assertTrue(out.contains(", food 0,"), out);
        // 32 ticks of use eat the stew, taking food from 0 to 10.
        out = run("use", "tick 32", "status");
        assertTrue(out.contains(", food 10,"), out);
        assertTrue(run("inv").contains("0: 1 minecraft:bowl"));
    }
}
