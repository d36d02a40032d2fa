/*
 * A thrown knife whose damage is set once by the thrower. That damage is applied to the first
 * entity hit, and the knife is then removed; a block hit only removes it.
 */
package com.dradavik.mymod.entity.custom;

import com.dradavik.mymod.entity.ModEntityTypes;
import com.dradavik.mymod.item.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * A thrown knife. It carries the damage of the knife item that threw it and shows that item.
 */
public class ThrowingKnifeEntity extends ThrowableItemProjectile {
    private int damage;

    public ThrowingKnifeEntity(EntityType<? extends ThrowingKnifeEntity> entityType, Level level) {
        // Factory constructor for the entity type; the damage stays 0 here.
        super(entityType, level);
    }

    public ThrowingKnifeEntity(Level level, LivingEntity thrower, int damage) {
        super(ModEntityTypes.THROWING_KNIFE.get(), thrower, level);
        // The damage is stored as an int and passed to hurt as a float, so 4 becomes 4.0.
        this.damage = damage;
    }

    @Override
    protected Item getDefaultItem() {
        // The iron knife is only the fallback look; any item set on the entity is shown instead.
        return ModItems.IRON_THROWING_KNIFE.get();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        if (!level().isClientSide) {
            // Only the server applies damage, and the damage source names the thrower as owner.
            result.getEntity().hurt(level().damageSources().thrown(this, getOwner()), damage);
        }
        discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        discard();
    }
}
