// Stand-in for Minecraft's CollisionGetter: only what this mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface CollisionGetter {
    BlockState getBlockState(BlockPos pos);
}
