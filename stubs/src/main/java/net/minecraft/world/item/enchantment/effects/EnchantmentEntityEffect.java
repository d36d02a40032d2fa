// Stand-in for Minecraft's EnchantmentEntityEffect: only what this mod calls.
package net.minecraft.world.item.enchantment.effects;

public interface EnchantmentEntityEffect {
}
