// Stand-in for Minecraft's TargetedConditionalEffect: an effect with the enchanted and the affected side.
package net.minecraft.world.item.enchantment;

/**
 * There is no requirements condition here, unlike Minecraft's version, whose effect applies only
 * when its optional condition holds.
 */
public record TargetedConditionalEffect<T>(EnchantmentTarget enchanted, EnchantmentTarget affected, T effect) {
}
