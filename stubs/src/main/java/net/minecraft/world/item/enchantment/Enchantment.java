// Stand-in for Minecraft's Enchantment: only what this mod calls.
package net.minecraft.world.item.enchantment;

public record Enchantment() {
}
