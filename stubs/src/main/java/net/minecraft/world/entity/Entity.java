// Stand-in for Minecraft's Entity: only what this mod calls. Position, rotation and delta movement
// (applied each tick, with gravity and the ground of the flat world), data attachments.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class Entity extends AttachmentHolder {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final EntityType<?> type;
    private int id = NEXT_ID.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    private Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround;
    private boolean removed;
    protected boolean noGravity;
    public int tickCount;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    /** The client's copy of an entity takes the server's id. */
    public void setId(int id) {
        this.id = id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public String getStringUUID() {
        return uuid.toString();
    }

    public Level level() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public MinecraftServer getServer() {
        return level.getServer();
    }

    public RandomSource getRandom() {
        return random;
    }

    public Component getName() {
        return Component.translatable(type.getDescriptionId());
    }

    public String getScoreboardName() {
        return getStringUUID();
    }

    public void sendSystemMessage(Component message) {
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /** The height at that fraction of the entity's height (0 feet, 1 top). */
    public double getY(double fraction) {
        return y + type.getHeight() * fraction;
    }

    public double getZ() {
        return z;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public double getEyeY() {
        return y + getEyeHeight();
    }

    public float getEyeHeight() {
        return type.getHeight() * 0.85F;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public ChunkPos chunkPosition() {
        return new ChunkPos(blockPosition());
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setPos(Vec3 pos) {
        setPos(pos.x, pos.y, pos.z);
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
    }

    public void teleportTo(double x, double y, double z) {
        setPos(x, y, z);
        onGround = false;
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = Math.max(-90, Math.min(90, xRot));
    }

    /** The unit vector the entity looks along. */
    public Vec3 getLookAngle() {
        double yaw = Math.toRadians(-yRot), pitch = Math.toRadians(-xRot);
        double horizontal = Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * horizontal, Math.sin(pitch), Math.cos(yaw) * horizontal);
    }

    public Vec3 getForward() {
        return getLookAngle();
    }

    public Direction getDirection() {
        return Direction.fromYRot(yRot);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double dx, double dy, double dz) {
        setDeltaMovement(new Vec3(dx, dy, dz));
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public AABB getBoundingBox() {
        double half = type.getWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public double distanceToSqr(double px, double py, double pz) {
        return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz);
    }

    public double distanceTo(Entity other) {
        return position().distanceTo(other.position());
    }

    public boolean isAlive() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        // Only sets the flag here; Minecraft's discard also takes the entity out of its level.
        removed = true;
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        // No silent check here; Minecraft skips the sound for a silent entity.
        level.playSound(null, x, y, z, sound, getSoundSource(), volume, pitch);
    }

    public void tick() {
        tickCount++;
        // Every entity moves in its own tick here, while Minecraft's Entity.tick only runs
        // baseTick and leaves movement to subclasses.
        move();
    }

    /**
     * Applies the delta movement: a block that blocks motion below the new position stops a fall
     * on its top (onGround); gravity pulls, air and ground slow.
     */
    protected void move() {
        // Only the block at the new feet position, or the one below it, is tested, so walls and
        // the box's width never stop motion, unlike Minecraft's collision against every block the
        // bounding box meets.
        Vec3 d = deltaMovement;
        double nx = x + d.x, ny = y + d.y, nz = z + d.z;
        BlockPos feet = BlockPos.containing(nx, ny, nz);
        boolean landed = d.y <= 0 && level.getBlockState(feet).blocksMotion();
        if (landed)
            ny = feet.getY() + 1;
        else if (d.y <= 0 && ny == Math.floor(ny) && level.getBlockState(feet.below()).blocksMotion())
            landed = true;
        setPos(nx, ny, nz);
        onGround = landed;
        double friction = landed ? 0.546 : 0.91;
        double dy = landed ? 0 : (d.y - (noGravity ? 0 : 0.08)) * 0.98;
        deltaMovement = new Vec3(d.x * friction, dy, d.z * friction);
        if (Math.abs(deltaMovement.x) < 0.003 && Math.abs(deltaMovement.z) < 0.003 && landed)
            deltaMovement = Vec3.ZERO;
    }
}
