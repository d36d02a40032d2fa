// Stand-in for Minecraft's LivingEntity: only what this mod calls. Health and max health through
// attributes, effects that tick down, damage and healing with their events, equipment changes,
// item use over time.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes = new AttributeMap();
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float absorption;
    private boolean dead;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = getMaxHealth();
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getValue(attribute);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(getMaxHealth(), health));
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public float getAbsorptionAmount() {
        return absorption;
    }

    public void setAbsorptionAmount(float amount) {
        absorption = Math.max(0, Math.min((float) getAttributeValue(Attributes.MAX_ABSORPTION), amount));
    }

    public int getArmorValue() {
        return (int) Math.floor(getAttributeValue(Attributes.ARMOR));
    }

    public boolean isDeadOrDying() {
        return health <= 0;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && !isDeadOrDying();
    }

    public boolean isSleeping() {
        return false;
    }

    // --- effects ---

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect);
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect);
    }

    /** Adds the effect, or replaces a weaker or shorter one of the same kind. */
    public boolean addEffect(MobEffectInstance instance) {
        // No MobEffectEvent.Applicable or Added is posted, and a weaker but longer instance is
        // lost rather than kept hidden under the stronger one as in Minecraft.
        MobEffectInstance old = activeEffects.get(instance.getEffect());
        if (old != null && (old.getAmplifier() > instance.getAmplifier()
                || old.getAmplifier() == instance.getAmplifier() && !old.isInfiniteDuration() && old.getDuration() >= instance.getDuration()))
            return false;
        if (old != null)
            old.getEffect().value().removeAttributeModifiers(attributes);
        activeEffects.put(instance.getEffect(), instance);
        MobEffect effect = instance.getEffect().value();
        effect.addAttributeModifiers(attributes, instance.getAmplifier());
        setHealth(health);
        effect.onEffectStarted(this, instance.getAmplifier());
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        // NeoForge's MobEffectEvent.Remove is not posted here.
        MobEffectInstance instance = activeEffects.remove(effect);
        if (instance != null)
            onEffectRemoved(instance);
        return instance != null;
    }

    public boolean removeAllEffects() {
        List<Holder<MobEffect>> effects = new ArrayList<>(activeEffects.keySet());
        effects.forEach(this::removeEffect);
        return !effects.isEmpty();
    }

    private void onEffectRemoved(MobEffectInstance instance) {
        instance.getEffect().value().removeAttributeModifiers(attributes);
        setHealth(health);
        setAbsorptionAmount(absorption);
    }

    /**
     * Applies every effect's tick (on the server) and counts it down; one that runs out is removed,
     * then MobEffectEvent.Expired is posted.
     */
    protected void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (!level().isClientSide())
                instance.getEffect().value().applyEffectTick(this, instance.getAmplifier());
            if (instance.tick() || activeEffects.get(instance.getEffect()) != instance)
                continue;
            // Removed before MobEffectEvent.Expired is posted; NeoForge posts it first.
            activeEffects.remove(instance.getEffect());
            onEffectRemoved(instance);
            NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
        }
    }

    // --- damage and healing ---

    /**
     * Armour, then absorption, reduce the amount; LivingDamageEvent.Pre is posted, health drops
     * by what is left, LivingDamageEvent.Post follows; at zero health the entity dies.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide() || isDeadOrDying() || isRemoved())
            return false;
        // No hurt cooldown, Resistance or protection enchantments here; Minecraft ignores or
        // shrinks hits during the invulnerable time after one and lowers damage further by both.
        float damage = amount;
        if (!source.bypassesArmor()) {
            float armor = getArmorValue(), toughness = (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS);
            float reduction = Math.max(armor / 5, armor - damage / (2 + toughness / 4));
            damage *= 1 - Math.min(20, reduction) / 25;
        }
        float absorbed = Math.min(absorption, damage);
        setAbsorptionAmount(absorption - absorbed);
        damage -= absorbed;
        // Listeners cannot change the damage here, unlike NeoForge's Pre event, which carries a
        // damage container.
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this));
        if (damage > 0)
            setHealth(health - damage);
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this));
        if (isDeadOrDying() && !dead) {
            dead = true;
            die(source);
        }
        return true;
    }

    public void kill() {
        hurt(level().damageSources().genericKill(), Float.MAX_VALUE);
    }

    /** Posts LivingHealEvent first, then heals unless a listener cancelled it. */
    public void heal(float amount) {
        // Heals by the amount passed in, where Minecraft heals by the event's amount after
        // listeners and skips zero or less.
        if (NeoForge.EVENT_BUS.post(new LivingHealEvent(this, amount)).isCanceled() || isDeadOrDying())
            return;
        setHealth(health + amount);
    }

    public void die(DamageSource source) {
        // Discards at once with no LivingDeathEvent or drops, where Minecraft keeps a dying entity
        // for its death animation before removing it.
        discard();
    }

    /** Pushes the entity away from (x, z) relative to it, less by its knockback resistance. */
    public void knockback(double strength, double x, double z) {
        // No LivingKnockBackEvent is posted here, unlike NeoForge.
        strength *= 1 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0)
            return;
        Vec3 push = new Vec3(x, 0, z).normalize().scale(strength);
        Vec3 d = getDeltaMovement();
        setDeltaMovement(d.x / 2 - push.x, onGround() ? Math.min(0.4, d.y / 2 + strength) : d.y, d.z / 2 - push.z);
        setOnGround(false);
    }

    // --- equipment ---

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    /** The armour stacks, feet to head. */
    public Iterable<ItemStack> getArmorSlots() {
        return List.of(getItemBySlot(EquipmentSlot.FEET), getItemBySlot(EquipmentSlot.LEGS), getItemBySlot(EquipmentSlot.CHEST), getItemBySlot(EquipmentSlot.HEAD));
    }

    /**
     * Compares each slot with what it held at the last check: a change moves the stacks'
     * attribute modifiers and posts LivingEquipmentChangeEvent.
     */
    public void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack from = lastEquipment.getOrDefault(slot, ItemStack.EMPTY);
            ItemStack to = getItemBySlot(slot);
            if (ItemStack.matches(from, to))
                continue;
            from.forEachModifier(slot, (attribute, modifier) -> getAttribute(attribute).removeModifier(modifier.id()));
            to.forEachModifier(slot, (attribute, modifier) -> getAttribute(attribute).addOrUpdateTransientModifier(modifier));
            lastEquipment.put(slot, to.copy());
            setHealth(health);
            NeoForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, from, to));
        }
    }

    // --- using an item over time ---

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem())
            return;
        // No LivingEntityUseItemEvent.Start is posted, so listeners cannot change or cancel the
        // use duration as in NeoForge.
        useItem = stack;
        useItemRemaining = stack.getUseDuration(this);
        usedItemHand = hand;
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    public InteractionHand getUsedItemHand() {
        return usedItemHand;
    }

    public int getTicksUsingItem() {
        return isUsingItem() ? useItem.getUseDuration(this) - useItemRemaining : 0;
    }

    /** The use button let go: the item's releaseUsing runs with the ticks left. */
    public void releaseUsingItem() {
        if (isUsingItem())
            useItem.releaseUsing(level(), this, useItemRemaining);
        stopUsingItem();
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    private void updateUsingItem() {
        if (!isUsingItem())
            return;
        // The held stack must be this very object here, where Minecraft needs only the same item;
        // the item's onUseTick is never called.
        if (getItemInHand(usedItemHand) != useItem) {
            stopUsingItem();
            return;
        }
        if (--useItemRemaining == 0) {
            ItemStack result = useItem.finishUsingItem(level(), this);
            if (result != useItem)
                setItemInHand(usedItemHand, result);
            stopUsingItem();
        }
    }

    @Override
    public void tick() {
        if (!level().isClientSide())
            detectEquipmentUpdates();
        tickEffects();
        updateUsingItem();
        super.tick();
    }

    /** Takes the state the client reads from another living entity (the server's copy). */
    protected void copyLivingState(LivingEntity from) {
        setPos(from.getX(), from.getY(), from.getZ());
        setYRot(from.getYRot());
        setXRot(from.getXRot());
        setDeltaMovement(from.getDeltaMovement());
        setOnGround(from.onGround());
        attributes.assignAllValues(from.attributes);
        health = from.health;
        absorption = from.absorption;
        activeEffects.clear();
        from.activeEffects.forEach((effect, instance) -> activeEffects.put(effect, new MobEffectInstance(instance)));
        useItem = from.useItem.copy();
        useItemRemaining = from.useItemRemaining;
        usedItemHand = from.usedItemHand;
    }
}
