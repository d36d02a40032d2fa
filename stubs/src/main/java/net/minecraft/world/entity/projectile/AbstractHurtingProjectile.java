// Stand-in for Minecraft's AbstractHurtingProjectile: fired from its owner along a direction, speeding
// up along it each tick, with no gravity.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
    private Vec3 direction = Vec3.ZERO;
    protected double accelerationPower = 0.1;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity owner, Vec3 movement, Level level) {
        this(type, level);
        setOwner(owner);
        setPos(owner.getX(), owner.getY(), owner.getZ());
        this.direction = movement.normalize();
    }

    @Override
    protected void updateMotion() {
        // The slowdown is always 0.95 here; the game's class slows these projectiles to 0.8 in
        // water.
        setDeltaMovement(getDeltaMovement().add(direction.scale(accelerationPower)).scale(0.95));
    }
}
