// Stand-in for Minecraft's EnchantmentTarget: which side of an attack an effect concerns.
package net.minecraft.world.item.enchantment;

/**
 * Only two targets here; Minecraft's enum also has DAMAGING_ENTITY.
 */
public enum EnchantmentTarget {
    ATTACKER,
    VICTIM;

    public String getSerializedName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
