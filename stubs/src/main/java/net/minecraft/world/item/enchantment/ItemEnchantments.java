// Stand-in for Minecraft's ItemEnchantments: the enchantments of a stack with their levels.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;

/**
 * No levels are range-checked here. Minecraft's ItemEnchantments rejects levels outside 0 to 255,
 * its Mutable caps levels at 255, and it also carries a tooltip flag.
 */
public record ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    public int getLevel(Holder<Enchantment> enchantment) {
        return levels.getOrDefault(enchantment, 0);
    }

    public Set<Map.Entry<Holder<Enchantment>, Integer>> entrySet() {
        return levels.entrySet();
    }

    public boolean isEmpty() {
        return levels.isEmpty();
    }

    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> levels;

        public Mutable(ItemEnchantments from) {
            this.levels = new LinkedHashMap<>(from.levels);
        }

        /** Sets the level; 0 or less removes the enchantment. */
        public void set(Holder<Enchantment> enchantment, int level) {
            if (level <= 0)
                levels.remove(enchantment);
            else
                levels.put(enchantment, level);
        }

        /** Raises the level to at least the given one. */
        public void upgrade(Holder<Enchantment> enchantment, int level) {
            set(enchantment, Math.max(level, levels.getOrDefault(enchantment, 0)));
        }

        public ItemEnchantments toImmutable() {
            return new ItemEnchantments(Map.copyOf(levels));
        }
    }
}
