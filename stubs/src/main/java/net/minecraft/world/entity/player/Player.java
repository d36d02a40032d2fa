// Stand-in for Minecraft's Player: only what this mod calls. Inventory and armour, abilities,
// cooldowns, experience, attacks with the attack attributes, statistics.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    public int experienceLevel;
    public int totalExperience;
    public float experienceProgress;
    protected int attackStrengthTicker;

    public Player(Level level, UUID uuid, String name) {
        super(EntityType.PLAYER, level);
        this.uuid = uuid;
        this.name = name;
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1.0);
        inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
        containerMenu = inventoryMenu;
    }

    @Override
    public Component getName() {
        return Component.literal(name);
    }

    @Override
    public String getScoreboardName() {
        return name;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public boolean isCreative() {
        // Read from instabuild here, while Minecraft's players take it from their game mode.
        return abilities.instabuild;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return inventory.getItemBySlot(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        inventory.setItemBySlot(slot, stack);
    }

    public boolean hasContainerOpen() {
        return containerMenu != inventoryMenu;
    }

    public void closeContainer() {
        containerMenu.removed(this);
        containerMenu = inventoryMenu;
    }

    /** Nothing here reads statistics, so none are counted. */
    public void awardStat(Stat<?> stat) {
    }

    // --- experience ---

    public int getXpNeededForNextLevel() {
        return experienceLevel >= 30 ? 112 + (experienceLevel - 30) * 9 : experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
    }

    public void giveExperienceLevels(int levels) {
        experienceLevel += levels;
        if (experienceLevel < 0) {
            experienceLevel = 0;
            experienceProgress = 0;
            totalExperience = 0;
        }
    }

    public void giveExperiencePoints(int points) {
        // Adds nothing to the player's score, unlike Minecraft's.
        experienceProgress += (float) points / getXpNeededForNextLevel();
        totalExperience = Math.max(0, totalExperience + points);
        while (experienceProgress < 0) {
            float lost = experienceProgress * getXpNeededForNextLevel();
            if (experienceLevel > 0) {
                giveExperienceLevels(-1);
                experienceProgress = 1 + lost / getXpNeededForNextLevel();
            } else {
                experienceProgress = 0;
            }
        }
        while (experienceProgress >= 1) {
            experienceProgress = (experienceProgress - 1) * getXpNeededForNextLevel();
            giveExperienceLevels(1);
            experienceProgress /= getXpNeededForNextLevel();
        }
    }

    // --- items out of the inventory ---

    public ItemEntity drop(ItemStack stack, boolean includeThrower) {
        return drop(stack, false, includeThrower);
    }

    /** Throws the stack from eye height, ahead of the player (scattered when dropAround). */
    public ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrower) {
        if (stack.isEmpty())
            return null;
        // includeThrower is ignored and no pickup delay is set, while Minecraft's records the
        // thrower and keeps the item from being picked up for 40 ticks.
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        Vec3 motion = dropAround ? new Vec3(random.nextFloat() * 0.5 - 0.25, 0.2, random.nextFloat() * 0.5 - 0.25) : getLookAngle().scale(0.3);
        item.setDeltaMovement(motion);
        if (!level().isClientSide())
            level().addFreshEntity(item);
        return item;
    }

    // --- attacks ---

    public float getCurrentItemAttackStrengthDelay() {
        return (float) (20.0 / getAttributeValue(Attributes.ATTACK_SPEED));
    }

    /** How charged the next attack is, 0 to 1. */
    public float getAttackStrengthScale(float partialTick) {
        return Math.max(0, Math.min(1, (attackStrengthTicker + partialTick) / getCurrentItemAttackStrengthDelay()));
    }

    public void resetAttackStrengthTicker() {
        attackStrengthTicker = 0;
    }

    public PlayerTeam getTeam() {
        // Gives no team where there is no server, as on the client, while Minecraft's reads the
        // level's scoreboard, which the client also has.
        return getServer() == null ? null : getServer().getScoreboard().getPlayersTeam(getScoreboardName());
    }

    /** False when both are in one team that does not allow friendly fire. */
    public boolean canHarmPlayer(Player other) {
        PlayerTeam team = getTeam();
        return team == null || team != other.getTeam() || team.isAllowFriendlyFire();
    }

    /**
     * Hits a target within reach with the attack damage attribute, scaled by the attack charge,
     * knocks it back by the knockback attribute, then runs the weapon's post-attack effects.
     */
    public void attack(Entity target) {
        detectEquipmentUpdates();
        if (target == this || distanceTo(target) > getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE) + 1
                || target instanceof Player p && !canHarmPlayer(p))
            return;
        // No critical hits, sweeps, sprint knockback or enchantment damage bonus here, unlike
        // Minecraft's attack, which also does not check reach itself.
        float scale = getAttackStrengthScale(0.5F);
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE) * (0.2F + scale * scale * 0.8F);
        resetAttackStrengthTicker();
        DamageSource source = level().damageSources().playerAttack(this);
        ItemStack weapon = getMainHandItem();
        if (!target.hurt(source, damage))
            return;
        double knockback = getAttributeValue(Attributes.ATTACK_KNOCKBACK);
        if (target instanceof LivingEntity living) {
            double yaw = Math.toRadians(getYRot());
            if (knockback > 0)
                living.knockback(knockback * 0.5, Math.sin(yaw), -Math.cos(yaw));
            if (!weapon.isEmpty())
                weapon.postHurtEnemy(living, this);
        }
        if (level() instanceof ServerLevel serverLevel)
            EnchantmentHelper.doPostAttackEffects(serverLevel, target, source);
    }

    /** Also heals one point every 4 seconds while hurt and well fed, as natural regeneration does. */
    @Override
    public void tick() {
        attackStrengthTicker++;
        cooldowns.tick();
        super.tick();
        // Costs no food or exhaustion and ignores the naturalRegeneration game rule. In Minecraft,
        // FoodData does this healing, adding 6 exhaustion per point and healing faster at full
        // food with saturation.
        if (!level().isClientSide() && isAlive() && getHealth() < getMaxHealth() && foodData.getFoodLevel() >= 18 && tickCount % 80 == 0)
            heal(1);
    }

    /** Takes the state the client reads from the server's copy of this player. */
    public void copyStateFrom(Player from) {
        setId(from.getId());
        copyLivingState(from);
        for (int i = 0; i < inventory.getContainerSize(); i++)
            inventory.setItem(i, from.inventory.getItem(i).copy());
        inventory.selected = from.inventory.selected;
        abilities.instabuild = from.abilities.instabuild;
        abilities.invulnerable = from.abilities.invulnerable;
        experienceLevel = from.experienceLevel;
        totalExperience = from.totalExperience;
        experienceProgress = from.experienceProgress;
        attackStrengthTicker = from.attackStrengthTicker;
    }

    /** Menus are opened by the server's player (ServerPlayer); on the client nothing opens. */
    public java.util.OptionalInt openMenu(net.minecraft.world.MenuProvider provider) {
        return java.util.OptionalInt.empty();
    }
}
