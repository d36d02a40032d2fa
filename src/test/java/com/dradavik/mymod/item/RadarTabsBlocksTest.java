/*
 * Three groups of checks. The friend radar makes the user and players within 128 blocks glow and
 * then cools down; the creative tab listings are compared with the mod's registered items and with
 * what it adds to vanilla tabs; and blocks placed by hand land where expected, with each sconce
 * emitting its own particle on the client's animation tick.
 */
package com.dradavik.mymod.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradavik.mymod.GameTestBase;
import com.dradavik.mymod.block.ModBlocks;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** I6 friend radar, I11 creative tabs, B1 placing the blocks and the sconces' particles. */
class RadarTabsBlocksTest extends GameTestBase {
    /**
     * Players are looked up by name so each call sees the current player object.
     */
    private ServerPlayer player(String name) {
        return game.server.getPlayerList().getPlayerByName(name);
    }

    @Test
    void friendRadarLightsUpNearbyPlayers() {
        assertTrue(run("/give Dev dradavik:friend_radar", "use").contains("[chat] No players nearby."));
        // Even alone the user glows, and the item goes on cooldown.
        assertTrue(player("Dev").hasEffect(MobEffects.GLOWING));
        assertTrue(player("Dev").getCooldowns().isOnCooldown(ModItems.FRIEND_RADAR.get()));

        // Ann at 90 64 90 is about 127 blocks from the origin, inside 128; Far at 129 64 0 is
        // about 129, outside.
        run("login Ann", "login Far", "/tp Ann 90 64 90", "/tp Far 129 64 0", "/effect clear Dev", "use");
        assertFalse(player("Ann").hasEffect(MobEffects.GLOWING), "still cooling down");
        // 600 ticks let the cooldown run out before the second use.
        String out = run("tick 600", "use");
        assertFalse(out.contains("No players nearby"));
        assertTrue(player("Dev").hasEffect(MobEffects.GLOWING));
        assertTrue(player("Ann").hasEffect(MobEffects.GLOWING), "within 128 blocks");
        assertFalse(player("Far").hasEffect(MobEffects.GLOWING));
    }

    @Test
    void creativeTabs() {
        String tab = run("tab dradavik:dradavik_tab");
        assertTrue(tab.startsWith("tab \"Dradavik\" icon 1 dradavik:silver_ingot:\n"), tab);
        // Lines after the header: every registered item once, but the quest log's single entry is
        // replaced by one per quest id, 1 to 15, hence −1 + 15.
        assertEquals(ModItems.ITEMS.getEntries().size() - 1 + 15, tab.lines().count() - 1, "every item, the quest log once per quest");
        for (int id = 1; id <= 15; id++)
            assertTrue(tab.contains("  1 dradavik:quest_easy {dradavik:quest_id=" + id + "}\n"));
        // The soul silver sconce is listed directly before the quest board.
        assertTrue(tab.contains("  1 dradavik:soul_silver_wall_sconce\n  1 dradavik:quest_board\n"));

        // Compared in full, so these three entries must appear in this order and nothing else may
        // be listed.
        assertEquals("tab \"Tools & Utilities\" icon 0 minecraft:air:\n  1 dradavik:portal_stone\n  1 minecraft:bundle\n  1 dradavik:shulker_bundle\n",
                run("tab minecraft:tools_and_utilities"));
        assertTrue(run("tab minecraft:combat").contains("  1 dradavik:netherite_chainmail_boots\n"));
        assertTrue(run("tab minecraft:food_and_drinks").contains("  1 dradavik:beef_stew\n"));
        assertTrue(run("tab minecraft:ingredients").contains("  1 dradavik:chain_sheet\n"));
        assertTrue(run("tab minecraft:natural_blocks").contains("  1 dradavik:silver_ore\n"));
        assertTrue(run("tab minecraft:building_blocks").contains("  1 dradavik:chiseled_smooth_stone\n"));
        assertTrue(run("tab minecraft:functional_blocks").contains("  1 dradavik:portal_block\n"));
    }

    @Test
    void blocksArePlacedAndSconcesGiveOffTheirParticles() {
        run("/give Dev dradavik:silver_block", "/give Dev dradavik:soul_iron_wall_sconce 2", "/give Dev dradavik:gold_wall_sconce",
                "useon 0 63 0", "select 1", "useon 0 64 0 up", "useon 0 64 0 west", "select 2", "useon 0 64 0 east");
        var level = player("Dev").level();
        assertEquals(ModBlocks.SILVER_BLOCK.get(), level.getBlockState(new BlockPos(0, 64, 0)).getBlock());
        // Of two soul sconces one was placed and the refused top placement kept the other.
        assertEquals(1, player("Dev").getInventory().getItem(1).getCount(), "not on top of a block");
        BlockState soul = level.getBlockState(new BlockPos(-1, 64, 0));
        BlockState gold = level.getBlockState(new BlockPos(1, 64, 0));
        // A wall sconce faces away from its wall, so the one on the west face faces west.
        assertEquals(Direction.WEST, soul.getValue(WallTorchBlock.FACING));
        assertEquals(ModBlocks.GOLD_WALL_SCONCE.get(), gold.getBlock());

        // What the client's world does each frame for the blocks around the player.
        var client = Minecraft.getInstance().level;
        soul.getBlock().animateTick(soul, client, new BlockPos(-1, 64, 0), client.getRandom());
        gold.getBlock().animateTick(gold, client, new BlockPos(1, 64, 0), client.getRandom());
        // One particle per call, in call order: soul fire flame from the soul iron sconce, flame
        // from the gold one.
        assertEquals(java.util.List.of(ParticleTypes.SOUL_FIRE_FLAME, ParticleTypes.FLAME), client.particles);
    }
}
