/*
 * Block side of the quest board. Each placed board gets a QuestBoardBlockEntity, and using it with
 * an empty hand opens the menu from the server, which then sends it to the client. The block
 * entity is read only for the menu title; when it is missing or of another type, the translatable
 * default name is used instead.
 */
package com.dradavik.mymod.block.custom;

import com.dradavik.mymod.block.entity.QuestBoardBlockEntity;
import com.dradavik.mymod.screen.questBoard.QuestBoardMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The quest board. Using it opens the quest board menu, tied to this level and position so the
 * menu can spend emeralds and hand items back when closed. The menu is titled with the board's
 * name.
 */
public class QuestBoardBlock extends Block implements EntityBlock {
    public QuestBoardBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new QuestBoardBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The menu is opened by the server, which tells the client.
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        }

        // The pattern match covers both a missing block entity and one of another type, so the
        // title is never null.
        Component title = level.getBlockEntity(pos) instanceof QuestBoardBlockEntity questBoard
                ? questBoard.getName()
                : Component.translatable(QuestBoardBlockEntity.ENTITY_NAME);
        // The provider runs on the server when the menu opens. The container id and inventory come
        // from the player, and ContainerLevelAccess binds the menu to this level and position.
        player.openMenu(new SimpleMenuProvider(
                (containerId, inventory, menuPlayer) -> new QuestBoardMenu(containerId, inventory, ContainerLevelAccess.create(level, pos)),
                title));
        // CONSUME on the server once the menu is open; the client side has already returned
        // SUCCESS above.
        return InteractionResult.CONSUME;
    }
}
