/*
 * Base for projectiles that carry a settable damage and end on first contact. Subclasses supply
 * the entity type and, when firing, the owner and direction. The damage is 0 until setDamage is
 * called.
 */
package com.dradavik.mymod.entity.classes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A magic projectile fired from its owner along a direction. It hurts the first entity it hits for
 * its damage and is then removed; hitting a block only removes it.
 */
public abstract class AbstractDamageProjectile extends AbstractHurtingProjectile {
    private float damage;

    /**
     * Used by the entity type factory; owner and damage are left unset.
     */
    protected AbstractDamageProjectile(EntityType<? extends AbstractDamageProjectile> entityType, Level level) {
        super(entityType, level);
    }

    protected AbstractDamageProjectile(EntityType<? extends AbstractDamageProjectile> entityType, LivingEntity owner, double x, double y, double z, Level level) {
        // The (x, y, z) vector is the direction of travel handed to AbstractHurtingProjectile, not
        // a position.
        super(entityType, owner, new Vec3(x, y, z), level);
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        // Only the server deals damage; the damage source names the owner as the attacker.
        if (!level().isClientSide) {
            result.getEntity().hurt(level().damageSources().indirectMagic(this, getOwner()), damage);
        }
        // Removed after any entity hit on both sides, whether or not damage was dealt.
        discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        // A block hit deals no damage and ends the projectile.
        discard();
    }
}
