/*
 * Drives the dash through key presses and ticks, and checks the server's charges and cooldown, the
 * client's copy in ClientDashData, and the HUD pips. The tests cover spending and regaining a
 * charge, the advancements whose cooldown bounds decide what a dash grants, armour and
 * enchantments changing the cooldown, charges and height, and when a new maximum reaches the
 * client. dashWith() sets the server state and sends it to the client before each press, so both
 * sides agree.
 */
package com.dradavik.mymod.dash;

import static org.junit.jupiter.api.Assertions.*;

import com.dradavik.mymod.GameTestBase;
import com.dradavik.mymod.client.dash.ClientDashData;
import com.dradavik.mymod.enchantment.ModEnchantments;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

import static com.dradavik.mymod.attachments.dash.DashAttachmentHandler.*;

class DashTest extends GameTestBase {
    /**
     * Every pip is drawn at x 305, so the tests compare only the y: the lowest pip is at 201 and
     * each next one is 9 pixels higher.
     */
    private static final String FULL = "hud/dash_full.png at 305,", EMPTY = "hud/dash_empty.png at 305,";

    /** Runs the lines; the pips' blinking left out. */
    private String pips(String... lines) {
        return run(lines).replace("_blinking", "");
    }

    /** Sets the server's charges and cooldown, tells the client, and presses the dash key. */
    private String dashWith(int charges, int cooldown) {
        // The client gets the state before the press, because with no charge it sends no dash, as
        // the zero-charge case below shows.
        SetDashCharges(game.actor(), charges);
        SetDashCooldown(game.actor(), cooldown);
        game.actor().connection.send(CreateDashPacket(game.actor()));
        return run("key key.dradavik.dash");
    }

    /** K1 and N3: a dash spends a charge, moves, counts 60 ticks down; the triggers' bounds decide. */
    @Test
    void dashSpendsAChargeAndItComesBack() {
        ServerPlayer dev = game.actor();
        // A new player's cooldown is the configured 60: above fat roll's 47.
        String out = run("key key.dradavik.dash");
        assertTrue(out.contains("[Dash]") && out.contains("[Fat Roll]") && !out.contains("Light"), out);
        // The two starting charges drop to 1.
        assertEquals(1, GetDashCharges(dev));
        assertEquals(0.2, Minecraft.getInstance().player.getDeltaMovement().y, 1e-9);
        String hud = pips("tick 1", "hud");
        assertEquals(2.0, dev.getZ(), 1e-9, "moved 1.5 south");
        assertTrue(hud.contains(FULL + "201") && hud.contains(EMPTY + "192"), hud);
        // The charge returns on the 60th tick after the dash: after 1 + 58 ticks one charge
        // remains, and the next tick restores the second and resets the cooldown to 60.
        run("tick 58");
        assertEquals(1, GetDashCharges(dev));
        hud = pips("tick 1", "hud");
        assertEquals(2, GetDashCharges(dev));
        assertEquals(60, GetDashCooldown(dev));
        assertTrue(hud.contains(FULL + "201") && hud.contains(FULL + "192"), hud);
        // Light on your feet wants a cooldown below 30.
        assertFalse(dashWith(2, 30).contains("Light"));
        assertTrue(dashWith(2, 29).contains("[Light on Your Feet]"));

        // With no charge left the client sends nothing (the server's charge stays) and the pip blinks.
        run("key key.dradavik.dash");
        assertEquals(0, ClientDashData.getDashCharges());
        // The server has a charge again, but the client was not told, so the next press never
        // reaches the server and the server keeps its 1.
        SetDashCharges(dev, 1);
        hud = run("key key.dradavik.dash", "hud");
        assertEquals(1, GetDashCharges(dev));
        assertTrue(hud.contains(EMPTY + "201"), hud);
        assertTrue(run("tick 1", "hud").contains("hud/dash_empty_blinking.png at 305,201"));
    }

    /** K1 and E2: tagged armour raises the cooldown as it is put on; agility, dashing and leap. */
    @Test
    void armourAndEnchantmentsChangeTheDash() {
        ServerPlayer dev = game.actor();
        run("/give Dev minecraft:iron_chestplate", "/give Dev minecraft:leather_boots", "/give Dev minecraft:iron_leggings",
                "/give Dev minecraft:iron_leggings", "select 1", "/enchant Dev dradavik:dashing", "select 2",
                "/enchant Dev dradavik:agility 2", "select 3", "/enchant Dev dradavik:leap 3",
                "select 0", "use", "select 1", "use", "select 2", "use", "tick 1");
        // 60 + heavy 20 + light 10 + heavy 20 cancelled by agility II, less the tick counted down
        // (dashing adds a charge, so one is missing).
        assertEquals(89, GetDashCooldown(dev));
        assertEquals(3, GetMaxDashCharges(dev));
        String hud = pips("hud");
        // Three charges give three pips: full at 201 and 192, and still empty at 183.
        assertTrue(hud.contains(FULL + "192") && hud.contains(EMPTY + "183"), hud);
        // Leap leggings in place of agility ones: one tick counted down, the heavy penalty back on.
        run("select 3", "use", "tick 1");
        // The leap leggings bring back their heavy 20: 89 - 1 tick + 20 = 108.
        assertEquals(108, GetDashCooldown(dev));
        run("key key.dradavik.dash");
        assertEquals(1, GetDashCharges(dev));
        // Leap III raises the dash to 0.6, up from the plain 0.2.
        assertEquals(0.6, Minecraft.getInstance().player.getDeltaMovement().y, 1e-9);
        // A fresh cooldown is now the whole sum: 60 + 20 + 10 + 20 = 110.
        assertEquals(110, ResetDashCooldown(dev));
    }

    /** Fat roll's bound, the per-level values, the armour rules and the resend on joining a level. */
    @Test
    void levelsPenaltiesAndJoining() {
        ServerPlayer dev = game.actor();
        // Fat Roll needs a cooldown above 47, so 47 misses it and 48 gets it.
        String out = dashWith(2, 47);
        assertTrue(out.contains("[Dash]") && !out.contains("Fat Roll"), out);
        assertTrue(dashWith(2, 48).contains("[Fat Roll]"));
        var agility = ModEnchantments.getEnchantmentHolder(dev.level(), ModEnchantments.AGILITY).orElseThrow();
        // Expected heavy armour penalty for agility levels 0 to 4, indexed by level.
        int[] heavy = {20, 10, 0, -10, 20};
        for (int level = 0; level <= 4; level++) {
            ItemStack legs = new ItemStack(Items.IRON_LEGGINGS);
            if (level > 0)
                legs.enchant(agility, level);
            assertEquals(heavy[level], GetCooldownPenaltyByItem(legs, dev.level()), "agility " + level);
        }
        ItemStack light = new ItemStack(Items.LEATHER_LEGGINGS);
        light.enchant(agility, 1);
        // Light armour's 10, less agility I's 10, leaves 0.
        assertEquals(0, GetCooldownPenaltyByItem(light, dev.level()));

        var leap = ModEnchantments.getEnchantmentHolder(dev.level(), ModEnchantments.LEAP).orElseThrow();
        // Expected dash height for leap levels 1 to 4, read at index level - 1.
        double[] height = {0.3, 0.4, 0.6, 0.2};
        for (int level = 1; level <= 4; level++) {
            ItemStack legs = new ItemStack(Items.LEATHER_LEGGINGS);
            legs.enchant(leap, level);
            dev.setItemSlot(EquipmentSlot.LEGS, legs);
            assertEquals(height[level - 1], GetDashHeight(dev), 1e-9, "leap " + level);
        }

        // Taking off the dashing boots clamps the charges; a lighter piece leaves the cooldown.
        run("/give Dev minecraft:leather_boots", "/enchant Dev dradavik:dashing", "use", "tick 1");
        SetDashCharges(dev, 3);
        SetDashCooldown(dev, 40);
        // Without the dashing boots the maximum falls to 2, so the next tick cuts the charges from
        // 3 to 2 and leaves the cooldown at 40.
        dev.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        run("tick 1");
        assertEquals(2, GetDashCharges(dev));
        assertEquals(40, GetDashCooldown(dev));
        assertEquals(2, ClientDashData.getDashMaxCharges());

        // A new max reaches the client only when a level is joined (here: respawning).
        String hud = run("/dradavik config dashCharges 3", "hud");
        // The HUD still shows two pips because the new maximum is sent only when a level is
        // joined; the /kill respawn does that and brings the third pip.
        assertFalse(hud.contains(EMPTY + "183"), hud);
        hud = pips("/kill", "hud");
        assertTrue(hud.contains(FULL + "201") && hud.contains(EMPTY + "183"), hud);
    }
}
