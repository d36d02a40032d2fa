// Stand-in for Minecraft's BedBlock: only what this mod calls.
package net.minecraft.world.level.block;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.CollisionGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;

public class BedBlock extends Block {
    public static final Property<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    public BedBlock(Properties properties) {
        super(properties);
        // Only FACING is set. Minecraft's bed state also has PART and OCCUPIED properties, and its
        // bed spans two blocks.
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
    }

    @Override
    public BlockState getStateForPlacement(UseOnContext context) {
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection());
    }

    /** Beds set the spawn only in the overworld. */
    public static boolean canSetSpawn(Level level) {
        // Minecraft asks the dimension type whether beds work. Here only the overworld key counts,
        // so any other dimension, even a custom one, refuses.
        return level.dimension() == Level.OVERWORLD;
    }

    /** A safe spot beside the bed: its sides first, then its foot end, its head end, and on top. */
    public static Optional<Vec3> findStandUpPosition(EntityType<?> type, CollisionGetter level, BlockPos pos, Direction facing, float yRot) {
        // yRot is ignored and only this block's neighbours are tried. Minecraft orders its
        // candidates by the sleeper's facing and also checks around the bed's other half.
        BlockPos[] candidates = {pos.relative(facing.getClockWise()), pos.relative(facing.getCounterClockWise()),
                pos.relative(facing.getOpposite()), pos.relative(facing), pos.above()};
        for (BlockPos candidate : candidates) {
            Vec3 spot = DismountHelper.findSafeDismountLocation(type, level, candidate, true);
            if (spot != null)
                return Optional.of(spot);
        }
        return Optional.empty();
    }
}
