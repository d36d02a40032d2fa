/*
 * Registers the quest board's block entity type in the mod's namespace through a deferred register
 * that register attaches to the mod event bus. The type is built lazily during registration and is
 * tied to the quest board block, so the block must already be registered.
 */
package com.dradavik.mymod.block.entity;

import com.dradavik.mymod.block.ModBlocks;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPE_DEFERRED_REGISTER = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "dradavik");

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITY_TYPE_DEFERRED_REGISTER.register(eventBus);
    }

    /**
     * The static field initialises when the class loads, before register is called. build(null)
     * supplies no data-fixer type. ModBlocks.QUEST_BOARD.get() runs inside the supplier, so it is
     * resolved only when block entity types are registered.
     */
    public static final Supplier<BlockEntityType<QuestBoardBlockEntity>> QUEST_BOARD =
            BLOCK_ENTITY_TYPE_DEFERRED_REGISTER.register("quest_board", () ->
                    BlockEntityType.Builder.of(QuestBoardBlockEntity::new,
                            ModBlocks.QUEST_BOARD.get()).build(null));
}
