/*
 * A wall-mounted light that behaves exactly like a vanilla wall torch. It only passes its flame
 * particle on to WallTorchBlock, whose constructor takes the particle first.
 */
package com.dradavik.mymod.block.custom;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A light hung on the side of a block, like a wall torch. It gives off the particle it was made
 * with: flames for the plain sconces, soul flames for the soul ones.
 */
public class WallSconceBlock extends WallTorchBlock {
    public WallSconceBlock(BlockBehaviour.Properties properties, SimpleParticleType flameParticle) {
        super(flameParticle, properties);
    }
}
