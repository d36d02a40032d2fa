// Stand-in for Minecraft's StatType: a kind of statistic with one Stat per value.
package net.minecraft.stats;

public class StatType<T> {
    public Stat<T> get(T value) {
        // A new Stat each call, equal by value; Minecraft caches one per value.
        return new Stat<>(this, value);
    }
}
