// Stand-in for Minecraft's UseAnim: only what this mod calls.
package net.minecraft.world.item;

/**
 * The game's enum also has DRINK, CROSSBOW, SPYGLASS, TOOT_HORN and BRUSH, which this stub leaves
 * out.
 */
public enum UseAnim {
    NONE,
    EAT,
    BLOCK,
    BOW,
    SPEAR
}
