// Stand-in for Minecraft's DismountHelper: only what this mod calls.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.CollisionGetter;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public class DismountHelper {
    /**
     * The bottom centre of pos when the block below is one to stand on and the entity's height
     * fits in the free blocks from pos up. (No block of this world counts as dangerous.)
     */
    @Nullable
    public static Vec3 findSafeDismountLocation(EntityType<?> type, CollisionGetter level, BlockPos pos, boolean checkDanger) {
        // checkDanger is ignored here; the game's version, when it is true, rejects dangerous
        // blocks such as fire.
        int blocks = (int) Math.ceil(type.getHeight());
        for (int i = 0; i < blocks; i++)
            if (level.getBlockState(pos.above(i)).blocksMotion())
                return null;
        if (!level.getBlockState(pos.below()).blocksMotion())
            return null;
        return pos.getBottomCenter();
    }
}
