// Stand-in for Minecraft's BlockItem: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    @Override
    public String getDescriptionId() {
        return block.getDescriptionId();
    }

    /** Places the block against the clicked face, where there is room. */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // This always places next to the clicked face and needs air there, unlike Minecraft, which
        // can place into a replaceable clicked block, checks collisions and plays a place sound.
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        if (!level.getBlockState(pos).isAir())
            return InteractionResult.FAIL;
        BlockState state = block.getStateForPlacement(context);
        if (state == null)
            return InteractionResult.FAIL;
        level.setBlock(pos, state, Block.UPDATE_ALL);
        context.getItemInHand().consume(1, context.getPlayer());
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
