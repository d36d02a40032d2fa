/*
 * Read-only contract for a weapon's damage, attack speed, knockback and range.
 */
package com.dradavik.mymod.utility;

public interface WeaponType {
    float getBaseDamage();
    float getAttackSpeed();
    float getAttackKnockback();

    int getBaseDamageAsInt();

    float getAttackRange();

}
