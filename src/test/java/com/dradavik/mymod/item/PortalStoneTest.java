/*
 * Attunes a portal stone on a portal block, travels with it from the nether to the overworld, and
 * crafts a copy in the player's 2x2 grid; the second test checks the refusals for an unattuned
 * stone, a portal with no free spot, and a removed portal. Menu slots follow the player inventory
 * menu: 0 is the result, 1 to 4 the grid, 36 onward the hotbar.
 */
package com.dradavik.mymod.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradavik.mymod.GameTestBase;
import com.dradavik.mymod.item.custom.PortalStoneItem;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

/** I5 portal stone: attuning, travelling (also across dimensions), its refusals, the duplicate recipe. */
class PortalStoneTest extends GameTestBase {
    /**
     * Looks the player up by name on every call.
     */
    private ServerPlayer dev() {
        return game.server.getPlayerList().getPlayerByName("Dev");
    }

    private String where() {
        ServerPlayer dev = dev();
        // Dimension id then x y z, so a single string compare checks the dimension and position
        // together.
        return dev.level().dimension().location() + " " + dev.getX() + " " + dev.getY() + " " + dev.getZ();
    }

    @Test
    void attunesTravelsAcrossDimensionsAndIsCopied() {
        run("/setblock 5 64 5 dradavik:portal_block", "/give Dev dradavik:portal_stone 2", "useon 5 64 5");
        ItemStack attuned = dev().getInventory().getItem(0);
        assertTrue(PortalStoneItem.isAttunedPortalStone(attuned));
        assertTrue(attuned.getItem().isFoil(attuned));
        assertEquals("Attuned Portal Stone", attuned.getHoverName().getString());
        assertFalse(PortalStoneItem.isAttunedPortalStone(dev().getInventory().getItem(1)), "a lone stone is attuned in place, the other stays blank");

        run("/execute in minecraft:the_nether run tp 30 80 30", "use");
        // The portal is at 5 64 5; arrival is the centre of block 6 64 5, beside it.
        assertEquals("minecraft:overworld 6.5 64.0 5.5", where(), "next to the portal, on the ground");
        // The cooldown is kept per item type, so it covers every portal stone.
        assertTrue(dev().getCooldowns().isOnCooldown(attuned.getItem()));
        run("tick 5");
        // Five ticks after travel the overworld holds no chunk tickets.
        assertTrue(game.server.overworld().getChunkSource().getTickets().isEmpty());

        // The inventory grid: attuned + blank gives a copy and gives the attuned stone back.
        run("slot 36 left", "slot 1 left", "slot 37 left", "slot 2 left", "slot 0 left");
        ItemStack copy = dev().containerMenu.getCarried();
        assertEquals(attuned.get(ModDataComponents.PORTAL_POSITION), copy.get(ModDataComponents.PORTAL_POSITION));
        assertTrue(PortalStoneItem.isAttunedPortalStone(dev().inventoryMenu.getSlot(1).getItem()));
        // The blank is used up; the attuned stone stays in grid slot 1.
        assertTrue(dev().inventoryMenu.getSlot(2).getItem().isEmpty());
        // Two attuned stones, or an attuned stone with anything but a blank one, make nothing.
        run("slot 2 left");
        assertTrue(dev().inventoryMenu.getSlot(0).getItem().isEmpty());
        // Takes the copy back, then puts the given stone, now in hotbar 0, into grid slot 2 beside
        // the attuned stone.
        run("slot 2 left", "/give Dev minecraft:stone", "slot 36 left", "slot 2 left");
        assertTrue(dev().inventoryMenu.getSlot(0).getItem().isEmpty());
    }

    @Test
    void refusesWhenNotAttunedGoneOrUnsafe() {
        run("/give Dev dradavik:portal_stone", "/tp Dev 100 64 100");
        assertTrue(run("use").contains("[chat] This portal stone is not attuned to a portal."));
        // Deep in stone no spot around the portal is free.
        run("tick 12000", "/setblock 5 60 5 dradavik:portal_block", "useon 5 60 5");
        assertTrue(run("use").contains("[chat] There is no safe place to stand near the portal."));
        run("tick 12000", "/setblock 5 60 5 minecraft:stone");
        assertTrue(run("use").contains("[chat] The portal this stone was attuned to is gone."));
        // After every refusal the player has not moved.
        assertEquals("minecraft:overworld 100.0 64.0 100.0", where());
        assertEquals(Level.OVERWORLD, dev().level().dimension());
    }
}
