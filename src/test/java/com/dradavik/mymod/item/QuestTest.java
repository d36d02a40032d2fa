/*
 * Covers the quest board and the quest log. The board holds emeralds in its slot 0 and, when its
 * button is clicked with at least 4, takes 4 and puts an easy quest log in slot 1; it refuses when
 * short or when slot 1 is taken, and closing hands both slots back. The log, once given a quest
 * id, finds the wanted items across inventory and crafting grid, takes them, gives the reward and
 * is used up.
 */
package com.dradavik.mymod.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradavik.mymod.GameTestBase;
import com.dradavik.mymod.item.classes.QuestLogItem;
import com.dradavik.mymod.quests.QuestData;
import com.dradavik.mymod.quests.QuestMaps;
import com.dradavik.mymod.screen.questBoard.QuestBoardMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** I7 quest log, B1 quest board. */
class QuestTest extends GameTestBase {
    private ServerPlayer dev() {
        return game.server.getPlayerList().getPlayerByName("Dev");
    }

    /**
     * With a count of 0 clearOrCountMatchingItems removes nothing and only counts; passing the
     * craft slots container also counts the 2x2 grid.
     */
    private int count(net.minecraft.world.item.Item item) {
        Inventory inventory = dev().getInventory();
        return inventory.clearOrCountMatchingItems(stack -> stack.is(item), 0, dev().inventoryMenu.getCraftSlots());
    }

    @Test
    void questBoardSellsALogForFourEmeraldsAndReturnsTheRest() {
        run("/setblock 3 64 3 dradavik:quest_board", "/give Dev minecraft:emerald 3");
        String screen = run("useon 3 64 3", "screen");
        assertTrue(screen.contains("screen QuestBoardScreen \"Quest Board\""));
        assertTrue(screen.contains("text \"Easy Quest Log: 4 emeralds\" at 173,57 color #342f25"), "greyed out: no emeralds");
        QuestBoardMenu menu = (QuestBoardMenu) dev().containerMenu;

        // Three emeralds: the button refuses.
        run("slot 29 left", "slot 0 left", "click 180 60");
        assertEquals(3, menu.getEmeralds());
        assertTrue(menu.getSlot(1).getItem().isEmpty());

        // Shift-clicking sends the two new emeralds into board slot 0, making 5.
        run("/give Dev minecraft:emerald 2", "slot 29 shift");
        assertTrue(run("screen").contains("text \"Easy Quest Log: 4 emeralds\" at 173,57 color #ffff80"), "enabled, under the mouse");
        run("click 180 60");
        // 5 − 4 = 1 left, and the log lands in board slot 1.
        assertEquals(1, menu.getEmeralds());
        ItemStack log = menu.getSlot(1).getItem();
        assertEquals(ModItems.QUEST_EASY.get(), log.getItem());
        // An occupied output slot refuses another purchase.
        run("/give Dev minecraft:emerald 4", "slot 29 shift", "click 180 60");
        // 1 + 4 = 5 and nothing is spent because slot 1 still holds the log.
        assertEquals(5, menu.getEmeralds());

        // The log's tooltip names the item and count wanted.
        QuestData quest = QuestMaps.EASY_TIER_MAP.get(QuestLogItem.GetQuestID(log));
        String wanted = Component.translatable(quest.itemDescriptionID()).getString();
        screen = run("click 262 70", "screen");
        assertTrue(screen.contains("tooltip \"Quest #" + QuestLogItem.GetQuestID(log) + "\""), screen);
        assertTrue(screen.contains("tooltip \"Bring " + quest.itemQuantity() + " " + wanted + ".\""), screen);

        run("close");
        // Five emeralds and the log come back into the inventory.
        assertEquals(5, count(Items.EMERALD), "closing returns the emeralds");
        assertEquals(1, count(ModItems.QUEST_EASY.get()), "and the log");
    }

    @Test
    void questLogTakesTheItemsAndGivesTheReward() {
        // A fresh log has quest id 0, which no quest uses.
        assertTrue(run("/give Dev dradavik:quest_easy", "use").contains("[chat] Unknown quest id 0."));
        QuestLogItem.SetQuestID(dev().getInventory().getItem(0), (byte) 9); // 64 spider eyes
        assertTrue(run("use").contains("[chat] You do not have the items this quest asks for."));
        String out = run("/give Dev minecraft:spider_eye 63", "use");
        assertTrue(out.contains("[chat] Not enough Spider Eye: you have 63 of 64."), out);
        // The failed attempt takes none of the 63.
        assertEquals(63, count(Items.SPIDER_EYE));

        // 32 of them in the crafting grid, 38 in the inventory.
        run("/give Dev minecraft:spider_eye 7", "slot 37 right", "slot 1 left");
        // 63 + 7 = 70 fill hotbar 1 with 64 and the next slot with 6; right-clicking hotbar 1
        // takes half, 32, into grid slot 1, leaving 32 + 6 = 38 outside it.
        assertEquals(32, dev().inventoryMenu.getSlot(1).getItem().getCount());
        out = run("use");
        assertTrue(out.contains("[chat] Quest complete!\n[chat] You received 8 Emerald."), out);
        // 70 − 64 = 6 left, so items were taken from the grid and the inventory together.
        assertEquals(70 - 64, count(Items.SPIDER_EYE));
        assertEquals(0, count(ModItems.QUEST_EASY.get()));
        // The reward is 8 emeralds and the log is used up.
        assertEquals(8, count(Items.EMERALD));
    }
}
