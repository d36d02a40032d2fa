// Stand-in for Minecraft's Level: only what this mod calls. A flat world: stone below y=64, air
// from y=64 up, with the blocks set since kept in a map; the entities in it; sounds recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public abstract class Level implements CollisionGetter {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));
    public static final int GROUND_Y = 64;
    public final boolean isClientSide;
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    private final RandomSource random = RandomSource.create();
    private final GameRules gameRules = new GameRules();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    /** The sounds played here, in order (a sound is recorded, never heard). */
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    /** The particles shown here, in order. */
    public final List<ParticleOptions> particles = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, boolean isClientSide, RegistryAccess registryAccess) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
        this.registryAccess = registryAccess;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public RandomSource getRandom() {
        return random;
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    public MinecraftServer getServer() {
        return null;
    }

    /** The recipes of the running server's data (the integrated client sees the same ones). */
    public RecipeManager getRecipeManager() {
        return ServerLifecycleHooks.getCurrentServer().getRecipeManager();
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null)
            return state;
        return (pos.getY() < GROUND_Y ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    /** Sets the block; a block with an entity gets a fresh one, any other loses the old one. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored and the result is always true. Minecraft returns false when the
        // state is unchanged or the position is outside the world, and uses the flags to choose
        // neighbour updates and client sync.
        BlockPos key = pos.immutable();
        blocks.put(key, state);
        blockEntities.remove(key);
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.newBlockEntity(key, state);
            if (blockEntity != null) {
                blockEntities.put(key, blockEntity);
            }
        }
        return true;
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Adds an entity unless a listener cancels its EntityJoinLevelEvent. */
    public boolean addFreshEntity(Entity entity) {
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled())
            return false;
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public List<Entity> getAllEntities() {
        return entities;
    }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }

    public List<? extends Player> players() {
        return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }

    /** Inside the world border, 30 million blocks out each way, and 20 million up or down. */
    public static boolean isInSpawnableBounds(BlockPos pos) {
        // Using abs also excludes x or z of exactly -30,000,000 and y of exactly -20,000,000.
        // Minecraft's bounds include both, because they run from the negative limit inclusive to
        // the positive limit exclusive.
        return Math.abs(pos.getX()) < 30_000_000 && Math.abs(pos.getZ()) < 30_000_000 && Math.abs(pos.getY()) < 20_000_000;
    }

    public Player getPlayerByUUID(UUID uuid) {
        return players().stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    public List<Player> getNearbyPlayers(TargetingConditions conditions, LivingEntity source, AABB box) {
        return players().stream().filter(p -> p.getBoundingBox().intersects(box) && conditions.test(source, p)).map(p -> (Player) p).toList();
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Player except, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, entity.getX(), entity.getY(), entity.getZ(), sound, source, volume, pitch);
    }

    /** A particle shown here is recorded, never drawn. */
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle);
    }

    /** Moves the entities other than players one tick on and drops the removed ones. */
    public void tickEntities() {
        for (Entity entity : new ArrayList<>(entities))
            if (!(entity instanceof Player) && !entity.isRemoved())
                entity.tick();
        entities.removeIf(Entity::isRemoved);
    }
}
