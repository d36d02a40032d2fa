/*
 * Fills the shulker bundle by slot clicks up to its weight capacity of 256, checks it refuses more
 * and refuses other bundles, takes stacks back out newest first, and reads its tooltip bar,
 * contents and dradavik:filled value from the screen and inventory dumps. The second test checks
 * that the bundle spills its items when used or when its dropped item entity is destroyed.
 */
package com.dradavik.mymod.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.dradavik.mymod.GameTestBase;
import com.dradavik.mymod.item.components.SizedBundleContents;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** I8 shulker bundle, H3 its tooltip image and dradavik:filled property. */
class ShulkerBundleTest extends GameTestBase {
    private ServerPlayer dev() {
        return game.server.getPlayerList().getPlayerByName("Dev");
    }

    private int weight(ItemStack bundle) {
        // Weight comes from the contents component on the stack.
        return bundle.get(ModDataComponents.SIZED_BUNDLE_CONTENTS).weight();
    }

    /** The dradavik:filled value `inv` shows for inventory slot N. */
    private String filled(int slot) {
        // Picks the inventory line for the slot and deletes everything up to and including
        // "dradavik:filled=", leaving just the value.
        return run("inv").lines().filter(l -> l.startsWith("  " + slot + ": ")).findFirst().orElseThrow().replaceAll(".* dradavik:filled=", "");
    }

    private List<ItemEntity> items() {
        // Counts only item entities not yet removed, since a destroyed entity can stay in the
        // level's entity list for a while.
        return dev().level().getAllEntities().stream().filter(e -> e instanceof ItemEntity && !e.isRemoved()).map(e -> (ItemEntity) e).toList();
    }

    @Test
    void slotClicksWithinItsCapacityAndItsTooltip() {
        // In the quest board's menu (a screen to hover on): hotbar 0-8 are slots 29-37.
        run("/setblock 3 64 3 dradavik:quest_board", "/give Dev dradavik:shulker_bundle 2", "/give Dev minecraft:cobblestone 200",
                "/give Dev minecraft:ender_pearl 16", "useon 3 64 3");
        AbstractContainerMenu menu = dev().containerMenu;
        assertEquals("0", filled(0));
        // Cobblestone weighs 1, an ender pearl 4: 64 + 64 + 64 + 64 fills the 256.
        run("slot 29 left", "slot 31 right", "slot 35 right", "slot 32 right", "slot 33 right");
        assertEquals(256, weight(menu.getCarried()));
        run("slot 34 right", "slot 30 right");
        // The 8 cobblestone in slot 34 stay, as the bundle is full.
        assertEquals(8, menu.getSlot(34).getItem().getCount(), "no room for more");
        assertTrue(menu.getSlot(30).getItem().is(ModItems.SHULKER_BUNDLE.get()), "another bundle is refused and stays");

        String screen = run("slot 29 left", "click 135 181", "screen");
        assertTrue(screen.contains("bar dradavik:shulker_bundle at 135,192 size 13x2"), screen);
        assertTrue(screen.contains("tooltip \"256/256\""));
        // Splitting on the text gives one more part than it has matches, so length − 1 counts the
        // cobblestone stacks drawn.
        assertEquals(3, screen.split("item minecraft:cobblestone x64 at").length - 1, screen);
        assertTrue(screen.contains("item minecraft:ender_pearl x16 at"));
        assertTrue(screen.contains("sprite minecraft:container/bundle/blocked_slot"));
        assertEquals("1", filled(0));

        // Right-clicked with nothing: the newest stack comes out onto the cursor; put it in slot 36.
        run("slot 29 right", "slot 36 left");
        // The newest stack is the last 64 cobblestone added, leaving 192.
        assertEquals(64, menu.getSlot(36).getItem().getCount());
        // An item right-clicked onto the bundle goes in; another bundle does not.
        run("slot 34 left", "slot 29 right", "slot 30 left", "slot 29 right");
        assertTrue(menu.getCarried().is(ModItems.SHULKER_BUNDLE.get()));
        // The 8 cobblestone go in, making 200; the second bundle, picked up from slot 30, is
        // refused and stays on the cursor.
        assertEquals(200, weight(menu.getSlot(29).getItem()));
        // The bundle on the cursor right-clicked onto an empty slot puts its newest stack there.
        run("slot 30 left", "slot 29 left", "slot 37 right", "slot 29 left");
        // The 8 cobblestone, the newest stack, go into empty slot 37, taking the weight back to
        // 192.
        assertEquals(8, menu.getSlot(37).getItem().getCount());
        ItemStack bundle = menu.getSlot(29).getItem();
        assertEquals(192, weight(bundle));
        screen = run("screen");
        // 192/256 = 0.75: the bar shrinks from 13 wide to 10 and the blocked slot sprite goes
        // away.
        assertTrue(screen.contains("bar dradavik:shulker_bundle at 135,192 size 10x2"), screen);
        assertTrue(screen.contains("tooltip \"192/256\""));
        assertFalse(screen.contains("blocked_slot"));
        assertEquals("0.75", filled(0));
    }

    @Test
    void dropsItsItemsOnUseAndWhenDestroyed() {
        // The bundles sit in hotbar 0 and 1 and the cobblestone in 2 and 3; the first bundle takes
        // the 64 from hotbar 2 and is then thrown out of the menu.
        run("/give Dev dradavik:shulker_bundle 2", "/give Dev minecraft:cobblestone 128", "slot 36 left", "slot 38 right", "slot -999 left");
        for (int i = 0; i < 5; i++)
            run("tick 20", "attack minecraft:item");
        // After the attacks on dropped items the bundle's entity is gone and only its 64
        // cobblestone lie on the ground.
        assertEquals(1, items().size(), items().toString());
        assertEquals("64 minecraft:cobblestone", items().get(0).getItem().toString());

        run("select 1", "use");
        assertEquals(1, items().size(), "an empty bundle drops nothing");
        // The second bundle takes the 64 from hotbar 3 and goes back to hotbar 1 before use
        // empties it.
        run("slot 37 left", "slot 39 right", "slot 37 left", "use");
        assertEquals(0, weight(dev().getInventory().getItem(1)));
        assertEquals(2, items().size());
    }
}
