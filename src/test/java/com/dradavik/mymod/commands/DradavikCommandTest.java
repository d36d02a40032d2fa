/*
 * Runs /dradavik through the console and checks the exact output. The tests cover the help text, a
 * config value saved to dradavik-server.toml and kept across a restart, the refusal of
 * out-of-range values and of non-operators, and each dash and party setting changing the value
 * that the game's own helpers read.
 */
package com.dradavik.mymod.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import com.dradavik.mymod.GameTestBase;
import com.dradavik.mymod.attachments.ModAttachments;
import com.dradavik.mymod.attachments.dash.DashAttachmentHandler;
import com.dradavik.mymod.attachments.party.PartyTeleportAttachmentHelper;
import com.dradavik.mymod.config.Config;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** C1 and C2: /dradavik help and /dradavik config. */
class DradavikCommandTest extends GameTestBase {
    @Test
    void helpPrintsSixLines() {
        // Exact equality, so any change to the wording or line order fails; the text block's
        // trailing newline matches the newline after the last printed line.
        assertEquals("""
                [chat] Dradavik commands:
                [chat] /dradavik config <setting> <value> - change a mod setting (operators only)
                [chat] Dash (Z): dash forward; charges recharge over time, slower in armor
                [chat] Hearth (H): return to your spawn point after a short warm-up; press again to cancel
                [chat] /party help - list the party commands
                [chat] Party (O): open the party screen
                """, run("/dradavik help"));
    }

    @Test
    void configIsSavedKeptAndOperatorOnly() throws Exception {
        assertEquals("[chat] Set deathPenalty to 3\n", run("/dradavik config deathPenalty 3"));
        // The restart shows the value was written to the file and read back, not just held in
        // memory.
        restart();
        assertTrue(Files.readAllLines(gameDir.resolve("config/dradavik-server.toml")).contains("deathPenalty = 3"));
        assertEquals(3, Config.DEATH_PENALTY.get());

        // Out of bounds: brigadier's message, nothing set.
        String out = run("/dradavik config deathPenalty 101", "/dradavik config dashCooldown 0");
        assertTrue(out.contains("[chat] Integer must not be more than 100, found 101"), out);
        assertTrue(out.contains("[chat] Integer must not be less than 1, found 0"), out);
        assertFalse(out.contains("Set "), out);

        // A player who is not an operator does not reach the config subcommands.
        out = run("login Bob", "as Bob", "/dradavik config deathPenalty 4");
        // Bob is not an operator, so the config subcommand does not match for him, the parser
        // reports an incorrect argument, and deathPenalty stays 3.
        assertTrue(out.startsWith("[chat Bob] Incorrect argument for command"), out);
        assertEquals(3, Config.DEATH_PENALTY.get());
        // Once Bob has left, the lines are Dev's again.
        assertTrue(run("logout Bob", "/dradavik config deathPenalty 4").contains("[chat] Set deathPenalty to 4"));
    }

    @Test
    void everySettingIsUsed() {
        ServerPlayer dev = game.actor();
        String out = run("/dradavik config dashCharges 4", "/dradavik config dashCooldown 7", "/dradavik config dashLightArmorPenalty 11",
                "/dradavik config dashHeavyArmorPenalty 13", "/dradavik config partyTeleportCooldown 3");
        // Five commands give five lines, one confirmation each.
        assertEquals(5, out.split("\n").length, out);
        assertEquals(4, DashAttachmentHandler.GetMaxDashCharges(dev));
        assertEquals(7, DashAttachmentHandler.ResetDashCooldown(dev));
        // Leather boots take the light armour penalty and iron boots the heavy one.
        assertEquals(11, DashAttachmentHandler.GetCooldownPenaltyByItem(new ItemStack(Items.LEATHER_BOOTS), dev.level()));
        assertEquals(13, DashAttachmentHandler.GetCooldownPenaltyByItem(new ItemStack(Items.IRON_BOOTS), dev.level()));
        PartyTeleportAttachmentHelper.ResetPartyTeleportCooldown(dev);
        // A partyTeleportCooldown of 3 comes out as 60 once the helper resets the cooldown.
        assertEquals(60, dev.getData(ModAttachments.PARTY_TELEPORT));
    }
}
