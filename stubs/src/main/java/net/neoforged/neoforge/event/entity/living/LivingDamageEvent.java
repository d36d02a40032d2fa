// Stand-in for NeoForge's LivingDamageEvent: Pre before health is lowered, Post after it changed.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public abstract class LivingDamageEvent extends LivingEvent {
    protected LivingDamageEvent(LivingEntity entity) {
        super(entity);
    }

    /**
     * Only the entity here, while NeoForge's Pre carries a damage container whose amount listeners
     * can change.
     */
    public static class Pre extends LivingDamageEvent {
        public Pre(LivingEntity entity) {
            super(entity);
        }
    }

    public static class Post extends LivingDamageEvent {
        public Post(LivingEntity entity) {
            super(entity);
        }
    }
}
