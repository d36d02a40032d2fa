// Stand-in for Minecraft's Projectile: an entity shot by an owner that flies along its motion and
// hits the first living entity its path crosses, or the first non-air block.
package net.minecraft.world.entity.projectile;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class Projectile extends Entity {
    private static final int LIFETIME = 1200;
    @Nullable
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(@Nullable Entity owner) {
        this.owner = owner;
    }

    @Nullable
    public Entity getOwner() {
        return owner;
    }

    /** Sends it along (x, y, z) at the velocity, turned aside by up to about inaccuracy degrees. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double spread = 0.0172275 * inaccuracy;
        // Each axis gets a uniform offset here; the game draws each offset from a triangular
        // spread centred on zero.
        Vec3 direction = new Vec3(x, y, z).normalize().add((random.nextDouble() * 2 - 1) * spread,
                (random.nextDouble() * 2 - 1) * spread, (random.nextDouble() * 2 - 1) * spread);
        setDeltaMovement(direction.scale(velocity));
    }

    /** Shoots where a shooter with that pitch and yaw looks (roll lifts the pitch). */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        // The shooter is ignored here; the game adds the shooter's own motion, leaving out its
        // vertical part when the shooter is on the ground.
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        shoot(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(xRot + roll)), Math.cos(yaw) * Math.cos(pitch), velocity, inaccuracy);
    }

    @Override
    public void tick() {
        tickCount++;
        Vec3 from = position();
        Vec3 to = from.add(getDeltaMovement());
        HitResult hit = findHit(from, to);
        if (hit != null) {
            onHit(hit);
            if (isRemoved())
                return;
        }
        setPos(to);
        updateMotion();
        if (tickCount > LIFETIME)
            discard();
    }

    /** After each move: a little drag, and gravity. */
    protected void updateMotion() {
        setDeltaMovement(getDeltaMovement().scale(0.99).add(0, -getGravity(), 0));
    }

    protected double getGravity() {
        return 0.0;
    }

    protected boolean canHitEntity(Entity target) {
        // The game's check also lets non-living targets be hit, and the owner once the projectile
        // has left it.
        return target instanceof LivingEntity && target.isAlive() && !target.isSpectator() && target != owner;
    }

    @Nullable
    private HitResult findHit(Vec3 from, Vec3 to) {
        BlockHitResult blockHit = findBlockHit(from, to);
        Vec3 end = blockHit != null ? blockHit.getLocation() : to;
        AABB path = new AABB(from.x, from.y, from.z, end.x, end.y, end.z).inflate(1.0);
        EntityHitResult entityHit = null;
        List<Entity> candidates = level().getEntities(this, path, this::canHitEntity);
        for (Entity candidate : candidates) {
            Vec3 point = candidate.getBoundingBox().inflate(0.3).clip(from, end).orElse(null);
            if (point != null && (entityHit == null || from.distanceTo(point) < from.distanceTo(entityHit.getLocation())))
                entityHit = new EntityHitResult(candidate, point);
        }
        return entityHit != null ? entityHit : blockHit;
    }

    /** Walks the path in small steps; the first non-air block is hit on the face it was entered by. */
    @Nullable
    private BlockHitResult findBlockHit(Vec3 from, Vec3 to) {
        Vec3 step = to.subtract(from);
        int steps = Math.max(1, (int) Math.ceil(step.length() / 0.1));
        BlockPos previous = BlockPos.containing(from.x, from.y, from.z);
        for (int i = 1; i <= steps; i++) {
            Vec3 point = from.add(step.scale((double) i / steps));
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            // Any non-air block stops it here, fluids and plants too; the game traces only blocks'
            // collision shapes.
            if (!level().getBlockState(pos).isAir())
                return new BlockHitResult(point, enteredFace(previous, pos), pos, false);
            previous = pos;
        }
        return null;
    }

    private static Direction enteredFace(BlockPos from, BlockPos to) {
        if (to.getY() != from.getY())
            return to.getY() > from.getY() ? Direction.DOWN : Direction.UP;
        if (to.getX() != from.getX())
            return to.getX() > from.getX() ? Direction.WEST : Direction.EAST;
        if (to.getZ() != from.getZ())
            return to.getZ() > from.getZ() ? Direction.NORTH : Direction.SOUTH;
        return Direction.UP;
    }

    protected void onHit(HitResult result) {
        if (result instanceof EntityHitResult entityHit)
            onHitEntity(entityHit);
        else if (result instanceof BlockHitResult blockHit)
            onHitBlock(blockHit);
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    /**
     * Empty here; the game's version lets the struck block react to the hit.
     */
    protected void onHitBlock(BlockHitResult result) {
    }
}
