// Stand-in for Minecraft's MobCategory: only what this mod calls.
package net.minecraft.world.entity;

public enum MobCategory {
    /**
     * The only constant here; Minecraft's enum also has MONSTER, CREATURE, AMBIENT and the water
     * categories.
     */
    MISC
}
