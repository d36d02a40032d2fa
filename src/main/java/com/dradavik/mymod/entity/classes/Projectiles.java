/*
 * The castable projectiles. Each constant carries its numbers as fields and overrides
 * getProjectile to build its own entity, while all constants share one cast sound.
 */
package com.dradavik.mymod.entity.classes;

import com.dradavik.mymod.entity.custom.MagicBoltEntity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public enum Projectiles implements Projectile {
    /**
     * Arguments are use time in ticks, durability cost and base damage: a one second cast that
     * costs one durability and hits for 4 before the tier bonus.
     */
    STANDARD_MAGIC_BOLT(20, 1, 4.0f) {
        @Override
        public AbstractDamageProjectile getProjectile(Level level, Player player, double x, double y, double z) {
            // Makes a new bolt owned by the player and aimed along (x, y, z). No damage is set
            // here.
            return new MagicBoltEntity(level, player, x, y, z);
        }
    };

    private final int useTime;
    private final int durabilityCost;
    private final float baseDamage;

    Projectiles(int useTime, int durabilityCost, float baseDamage) {
        this.useTime = useTime;
        this.durabilityCost = durabilityCost;
        this.baseDamage = baseDamage;
    }

    @Override
    public int getUseTime() {
        return useTime;
    }

    @Override
    public int getDurabilityCost() {
        return durabilityCost;
    }

    @Override
    public float getBaseDamage() {
        return baseDamage;
    }

    @Override
    public SoundEvent getCastSound() {
        // No constant overrides this, so every projectile uses the evoker cast sound.
        return SoundEvents.EVOKER_CAST_SPELL;
    }
}
