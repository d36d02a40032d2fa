/*
 * Holds an optional custom display name for a quest board and saves it with the block's other
 * data. The name is stored under the "CustomName" key as a JSON text string. getName returns it if
 * set and otherwise a translatable default built from ENTITY_NAME.
 */
package com.dradavik.mymod.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Nameable;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class QuestBoardBlockEntity extends BlockEntity implements Nameable {
    public static final String ENTITY_NAME = "entity.dradavik.quest_board";
    @Nullable
    private Component name;

    public QuestBoardBlockEntity(BlockPos blockPos, BlockState blockState) {
        // The type comes from the registry supplier, so this entity can only be created after
        // block entity registration has run.
        super(ModBlockEntities.QUEST_BOARD.get(), blockPos, blockState);
    }

    @Override
    protected void saveAdditional(CompoundTag compoundTag, HolderLookup.Provider provider) {
        super.saveAdditional(compoundTag, provider);
        if (this.name != null) {
            // The key is written only when a custom name exists. Loading a tag without it leaves
            // the name untouched.
            compoundTag.putString("CustomName", Component.Serializer.toJson(this.name, provider));
        }

    }

    @Override
    protected void loadAdditional(CompoundTag compoundTag, HolderLookup.Provider provider) {
        super.loadAdditional(compoundTag, provider);
        // The key must be present and hold a string tag. A missing key or another tag type keeps
        // the current name, which is null for a new entity.
        if (compoundTag.contains("CustomName", Tag.TAG_STRING)) {
            this.name = Component.Serializer.fromJson(compoundTag.getString("CustomName"), provider);

        }
    }

    public Component getDefaultName() {
        return Component.translatable(ENTITY_NAME);
    }

    @Override
    public Component getName() {
        return this.name != null ? this.name : this.getDefaultName();
    }

    @Nullable
    public Component getCustomName() {
        return this.name;
    }

    public void setCustomName(@Nullable Component customName) {
        this.name = customName;
    }
}
