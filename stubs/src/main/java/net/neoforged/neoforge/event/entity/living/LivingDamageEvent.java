// Stand-in for NeoForge's LivingDamageEvent: Pre before health is lowered, Post after it changed.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingDamageEvent extends LivingEvent {
    private final DamageSource source;
    private final float newDamage;

    protected LivingDamageEvent(LivingEntity entity, DamageSource source, float newDamage) {
        super(entity);
        this.source = source;
        this.newDamage = newDamage;
    }

    public DamageSource getSource() {
        return source;
    }

    /** The damage after armour and absorption. */
    public float getNewDamage() {
        return newDamage;
    }

    public static class Pre extends LivingDamageEvent {
        public Pre(LivingEntity entity, DamageSource source, float newDamage) {
            super(entity, source, newDamage);
        }
    }

    public static class Post extends LivingDamageEvent {
        public Post(LivingEntity entity, DamageSource source, float newDamage) {
            super(entity, source, newDamage);
        }
    }
}
