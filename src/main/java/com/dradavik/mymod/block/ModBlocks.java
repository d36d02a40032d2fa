/*
 * Declares the mod's blocks in a deferred register and gives each one a matching block item under
 * the same name. Every entry goes through registerBlock, which queues the block in BLOCKS and its
 * item in ModItems.ITEMS while this class's static fields initialise. Nothing is built then: each
 * supplier runs only when the registry events fire after register hands BLOCKS to the event bus.
 * The DeferredBlock fields are handles whose get calls resolve the built block once registration
 * has run.
 */
package com.dradavik.mymod.block;

import com.dradavik.mymod.block.custom.QuestBoardBlock;
import com.dradavik.mymod.block.custom.WallSconceBlock;
import com.dradavik.mymod.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    /**
     * Everything registered here lives in the "dradavik" namespace. Registering this on the mod bus
     * alone is not enough, because block items go into ModItems.ITEMS, which also has to be
     * registered.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("dradavik");

    /**
     * The three silver blocks start from a full copy of the matching iron block's properties.
     * strength(6f) then sets both hardness and blast resistance to 6, and
     * requiresCorrectToolForDrops means they drop nothing unless mined with a suitable tool.
     */
    public static final DeferredBlock<Block> SILVER_BLOCK = registerBlock("silver_block", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).strength(6f).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> SILVER_ORE = registerBlock("silver_ore", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE).strength(6f).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> RAW_SILVER_BLOCK = registerBlock("raw_silver_block", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.RAW_IRON_BLOCK).strength(6f).requiresCorrectToolForDrops()));
    /**
     * The ten sconces share one pattern: torch properties, no collision, instant breaking, and a
     * stone or metal sound. The light lambda ignores the block state it is given, so brightness is
     * constant: 15 for flame sconces copied from the wall torch and 10 for soul sconces copied
     * from the soul wall torch. The last argument picks the particle the WallSconceBlock receives.
     */
    public static final DeferredBlock<Block> STONE_WALL_SCONCE = registerBlock("stone_wall_sconce", () -> new WallSconceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.WALL_TORCH).noCollission().instabreak().lightLevel(value -> 15).sound(SoundType.STONE), ParticleTypes.FLAME));
    public static final DeferredBlock<Block> SOUL_STONE_WALL_SCONCE = registerBlock("soul_stone_wall_sconce", () -> new WallSconceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SOUL_WALL_TORCH).noCollission().instabreak().lightLevel(value -> 10).sound(SoundType.STONE), ParticleTypes.SOUL_FIRE_FLAME));
    public static final DeferredBlock<Block> COPPER_WALL_SCONCE = registerBlock("copper_wall_sconce", () -> new WallSconceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.WALL_TORCH).noCollission().instabreak().lightLevel(value -> 15).sound(SoundType.METAL), ParticleTypes.FLAME));
    public static final DeferredBlock<Block> SOUL_COPPER_WALL_SCONCE = registerBlock("soul_copper_wall_sconce", () -> new WallSconceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SOUL_WALL_TORCH).noCollission().instabreak().lightLevel(value -> 10).sound(SoundType.METAL), ParticleTypes.SOUL_FIRE_FLAME));
    public static final DeferredBlock<Block> IRON_WALL_SCONCE = registerBlock("iron_wall_sconce", () -> new WallSconceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.WALL_TORCH).noCollission().instabreak().lightLevel(value -> 15).sound(SoundType.METAL), ParticleTypes.FLAME));
    public static final DeferredBlock<Block> SOUL_IRON_WALL_SCONCE = registerBlock("soul_iron_wall_sconce", () -> new WallSconceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SOUL_WALL_TORCH).noCollission().instabreak().lightLevel(value -> 10).sound(SoundType.METAL), ParticleTypes.SOUL_FIRE_FLAME));
    public static final DeferredBlock<Block> GOLD_WALL_SCONCE = registerBlock("gold_wall_sconce", () -> new WallSconceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.WALL_TORCH).noCollission().instabreak().lightLevel(value -> 15).sound(SoundType.METAL), ParticleTypes.FLAME));
    public static final DeferredBlock<Block> SOUL_GOLD_WALL_SCONCE = registerBlock("soul_gold_wall_sconce", () -> new WallSconceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SOUL_WALL_TORCH).noCollission().instabreak().lightLevel(value -> 10).sound(SoundType.METAL), ParticleTypes.SOUL_FIRE_FLAME));
    public static final DeferredBlock<Block> SILVER_WALL_SCONCE = registerBlock("silver_wall_sconce", () -> new WallSconceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.WALL_TORCH).noCollission().instabreak().lightLevel(value -> 15).sound(SoundType.METAL), ParticleTypes.FLAME));
    public static final DeferredBlock<Block> SOUL_SILVER_WALL_SCONCE = registerBlock("soul_silver_wall_sconce", () -> new WallSconceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SOUL_WALL_TORCH).noCollission().instabreak().lightLevel(value -> 10).sound(SoundType.METAL), ParticleTypes.SOUL_FIRE_FLAME));
    /**
     * noOcclusion stops the block from hiding the faces of neighbouring blocks, as needed for a
     * shape that does not fill the whole cube.
     */
    public static final DeferredBlock<Block> QUEST_BOARD = registerBlock("quest_board", () -> new QuestBoardBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.CRAFTING_TABLE).strength(2f).sound(SoundType.WOOD).noOcclusion()));
    /**
     * The two-argument strength sets hardness to 50 and blast resistance to 1200 separately, and
     * its light level is a constant 10.
     */
    public static final DeferredBlock<Block> PORTAL_BLOCK = registerBlock("portal_block", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN).requiresCorrectToolForDrops().strength(50f, 1200f).lightLevel(value -> 10)));

    /**
     * Hardness 1.5 and blast resistance 6 are set here explicitly, and drops require the correct
     * tool.
     */
    public static final DeferredBlock<Block> CHISELED_SMOOTH_STONE_BLOCK = registerBlock("chiseled_smooth_stone", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).requiresCorrectToolForDrops().strength(1.5f, 6f)));

    /**
     * Both registrations use the same name, so a block and its item share one id. The item handle
     * from registerBlockItem is discarded, and only the block handle is kept.
     */
    private static <T extends Block>DeferredBlock<T> registerBlock(String name, Supplier<T> block) {
        DeferredBlock<T> registeredBlock = BLOCKS.register(name, block);
        registerBlockItem(name, registeredBlock);
        return registeredBlock;
    }

    private static <T extends Block>DeferredItem<Item> registerBlockItem(String name, DeferredBlock<T> block) {
        // block.get() sits inside the supplier so that it is resolved during item registration,
        // after blocks exist. Calling it while this class initialises would fail because the block
        // is not yet registered.
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Registers only BLOCKS; the queued block items come into being only if ModItems.ITEMS is also
     * registered on the bus.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }

}
