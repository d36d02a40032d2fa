// Stand-in for Minecraft's WallTorchBlock: a light hung on the side of a block, giving off its flame particle.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

import org.jetbrains.annotations.Nullable;

public class WallTorchBlock extends Block {
    public static final Property<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    protected final SimpleParticleType flameParticle;

    public WallTorchBlock(SimpleParticleType flameParticle, Properties properties) {
        super(properties);
        this.flameParticle = flameParticle;
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
    }

    /** Only on the side of a block, facing away from it. */
    @Nullable
    @Override
    public BlockState getStateForPlacement(UseOnContext context) {
        // Only the clicked face is tried. Minecraft's wall torch also falls back to the other
        // horizontal directions the player looks along.
        Direction face = context.getClickedFace();
        if (!face.getAxis().isHorizontal())
            return null;
        BlockState state = defaultBlockState().setValue(FACING, face);
        return state.canSurvive(context.getLevel(), context.getClickedPos().relative(face)) ? state : null;
    }

    @Override
    protected boolean canSurvive(BlockState state, Level level, BlockPos pos) {
        // Any block that blocks motion counts as support here, where Minecraft requires a sturdy
        // face on the side the torch hangs from.
        return level.getBlockState(pos.relative(state.getValue(FACING).getOpposite())).blocksMotion();
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        Direction back = state.getValue(FACING).getOpposite();
        double x = pos.getX() + 0.5 + 0.27 * back.getStepX();
        double y = pos.getY() + 0.92;
        double z = pos.getZ() + 0.5 + 0.27 * back.getStepZ();
        // Only the flame is shown. Minecraft's wall torch also emits a smoke particle at the same
        // spot.
        level.addParticle(flameParticle, x, y, z, 0.0, 0.0, 0.0);
    }
}
