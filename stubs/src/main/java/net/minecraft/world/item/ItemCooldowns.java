// Stand-in for Minecraft's ItemCooldowns: the ticks each item waits before it can be used again.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> remaining = new HashMap<>();
    private final Map<Item, Integer> total = new HashMap<>();

    public void addCooldown(Item item, int ticks) {
        remaining.put(item, ticks);
        total.put(item, ticks);
    }

    public boolean isOnCooldown(Item item) {
        return remaining.getOrDefault(item, 0) > 0;
    }

    public void tick() {
        remaining.replaceAll((item, ticks) -> ticks - 1);
        remaining.values().removeIf(ticks -> ticks <= 0);
        total.keySet().retainAll(remaining.keySet());
    }
}
