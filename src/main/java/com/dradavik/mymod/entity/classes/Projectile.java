/*
 * Describes a staff spell so that staff code can read its timing, cost, damage and sound without
 * knowing the entity class; Projectiles supplies the implementations.
 */
package com.dradavik.mymod.entity.classes;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A kind of projectile a staff casts: how long the cast charges, what it costs the staff, how hard
 * it hits before the tier bonus, the entity it fires and the sound of the cast.
 */
public interface Projectile {
    /**
     * In ticks; STANDARD_MAGIC_BOLT uses 20, which is one second.
     */
    int getUseTime();

    int getDurabilityCost();

    float getBaseDamage();

    /**
     * Makes the projectile, fired by the player along (x, y, z). It is not yet in the level.
     */
    AbstractDamageProjectile getProjectile(Level level, Player player, double x, double y, double z);

    SoundEvent getCastSound();
}
