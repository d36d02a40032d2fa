// Stand-in for Minecraft's Blocks: the vanilla blocks this mod (and the host's flat world) names.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    /**
     * Of the settings below, only noCollission and air take effect here. In Minecraft, strength,
     * the tool requirement, light level and sound also set each block's hardness, drops, light and
     * sounds.
     */
    public static final Block AIR = register("air", new Block(Properties.of().air()));
    public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5F, 6.0F).requiresCorrectToolForDrops()));
    public static final Block SMOOTH_STONE = register("smooth_stone", new Block(Properties.of().strength(2.0F, 6.0F).requiresCorrectToolForDrops()));
    public static final Block OBSIDIAN = register("obsidian", new Block(Properties.of().strength(50.0F, 1200.0F).requiresCorrectToolForDrops()));
    public static final Block IRON_ORE = register("iron_ore", new Block(Properties.of().strength(3.0F).requiresCorrectToolForDrops()));
    public static final Block IRON_BLOCK = register("iron_block", new Block(Properties.of().strength(5.0F, 6.0F).requiresCorrectToolForDrops().sound(SoundType.METAL)));
    public static final Block RAW_IRON_BLOCK = register("raw_iron_block", new Block(Properties.of().strength(5.0F, 6.0F).requiresCorrectToolForDrops()));
    public static final Block CRAFTING_TABLE = register("crafting_table", new Block(Properties.of().strength(2.5F).sound(SoundType.WOOD)));
    public static final Block RED_BED = register("red_bed", new BedBlock(Properties.of().strength(0.2F).sound(SoundType.WOOD).noOcclusion()));
    public static final Block WALL_TORCH = register("wall_torch", new WallTorchBlock(ParticleTypes.FLAME, Properties.of().noCollission().instabreak().lightLevel(state -> 14).sound(SoundType.WOOD)));
    public static final Block SOUL_WALL_TORCH = register("soul_wall_torch", new WallTorchBlock(ParticleTypes.SOUL_FIRE_FLAME, Properties.of().noCollission().instabreak().lightLevel(state -> 10).sound(SoundType.WOOD)));

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
