/*
 * A thrown spear that hurts the first entity it hits for a fixed amount and disappears on any hit.
 * It uses the thrown damage source with the thrower as owner, and shows the sunlight spear item
 * while in flight.
 */
package com.dradavik.mymod.entity.custom;

import com.dradavik.mymod.entity.ModEntityTypes;
import com.dradavik.mymod.item.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * The spear thrown by the sunlight spear item. It hits for 20, the damage the item's tooltip
 * shows.
 */
public class SunlightSpearEntity extends ThrowableItemProjectile {
    private static final float DAMAGE = 20f;

    public SunlightSpearEntity(EntityType<? extends SunlightSpearEntity> entityType, Level level) {
        super(entityType, level);
    }

    public SunlightSpearEntity(Level level, Player thrower) {
        // ThrowableItemProjectile places the spear at the thrower and records the thrower as its
        // owner.
        super(ModEntityTypes.SUNLIGHT_SPEAR.get(), thrower, level);
    }

    @Override
    protected Item getDefaultItem() {
        // Shown whenever no other item stack has been set on the entity.
        return ModItems.SUNLIGHT_SPEAR.get();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        if (!level().isClientSide) {
            // The damage is the same whatever the speed or the target.
            result.getEntity().hurt(level().damageSources().thrown(this, getOwner()), DAMAGE);
        }
        discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        // Hitting a block ends the throw without dealing damage.
        discard();
    }
}
