// Stand-in for Minecraft's BlockStateProperties: only what this mod (and the block stand-ins) calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    /**
     * No allowed values are listed, so any Direction, even UP, can be set, unlike Minecraft's
     * horizontal-only property.
     */
    public static final Property<Direction> HORIZONTAL_FACING = new Property<>("facing");
}
