// Stand-in for Minecraft's VanillaRegistries: the built-in registries with the vanilla data-driven
// entries the mod names.
package net.minecraft.data.registries;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.Enchantments;

public class VanillaRegistries {
    public static RegistryAccess createLookup() {
        // Only the enchantment registry is built here, unlike Minecraft's lookup, which also
        // builds the worldgen and other data-driven registries.
        return new RegistrySetBuilder().add(Registries.ENCHANTMENT, Enchantments::bootstrap)
                .build(new RegistryAccess(new java.util.LinkedHashMap<>(BuiltInRegistries.REGISTRIES)));
    }
}
