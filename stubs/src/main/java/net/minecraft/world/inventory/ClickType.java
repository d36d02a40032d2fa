// Stand-in for Minecraft's ClickType: how a slot was clicked (plain click or shift-click).
package net.minecraft.world.inventory;

/**
 * Only two kinds here; the game also has swap, clone, throw, drag and pick-up-all clicks.
 */
public enum ClickType {
    PICKUP,
    QUICK_MOVE
}
