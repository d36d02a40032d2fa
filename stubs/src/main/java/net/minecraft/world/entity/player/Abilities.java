// Stand-in for Minecraft's Abilities: only what this mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative: items are not used up and no cooldowns apply. */
    public boolean instabuild;
    public boolean invulnerable;
}
