// Stand-in for Minecraft's SoundType: the sound family of a block (only named here).
package net.minecraft.world.level.block;

/**
 * Only a name is kept, with no sound events, volume or pitch as Minecraft's SoundType has.
 */
public record SoundType(String name) {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType WOOD = new SoundType("wood");
    public static final SoundType METAL = new SoundType("metal");
}
