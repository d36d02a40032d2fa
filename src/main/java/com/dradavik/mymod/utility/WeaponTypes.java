/*
 * Fixed set of weapon profiles implementing WeaponType, each holding four constructor values that
 * its getters return unchanged, except getBaseDamageAsInt, which rounds.
 */
package com.dradavik.mymod.utility;

public enum WeaponTypes implements WeaponType {
    /**
     * Arguments are, in order, damage, attack speed, knockback and attack range; attack speed, and
     * range for BATTLE_AXE, are negative.
     */
    VANILLA_SWORD(3.0f, -2.4f, 0.0f,0.0f),
    SPEAR(3.0f, -2.4f, 0.0f, 1.5f),
    WAR_HAMMER(5.0f, -3.2f, 1.0f,1.0f),
    BLADE(4.0f, -2.8f, .5f,.5f),
    KATANA(2.0f, -2.0f, 0.0f,0.0f),
    BATTLE_AXE(1.0f, -1.6f, 0.0f,-.5f);


    private final float damage;
    private final float attackSpeed;
    private final float knockBack;
    private final float attackRange;

    WeaponTypes(float damage, float attackSpeed, float knockBack, float attackRange){
        this.damage = damage;
        this.attackSpeed = attackSpeed;
        this.knockBack = knockBack;
        this.attackRange = attackRange;
    }
    @Override
    public float getBaseDamage() {
        return damage;
    }

    @Override
    public int getBaseDamageAsInt() {
        // Math.round rounds half up, so a damage of 2.5 would give 3.
        return Math.round(damage);
    }

    @Override
    public float getAttackKnockback() {
        return knockBack;
    }

    @Override
    public float getAttackSpeed() {
        return attackSpeed;
    }

    @Override
    public float getAttackRange() {
        return attackRange;
    }
}
