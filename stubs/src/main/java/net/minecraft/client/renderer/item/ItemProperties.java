// Stand-in for Minecraft's ItemProperties: only what this mod calls. The model properties of each
// item, by name.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();

    public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction property) {
        PROPERTIES.computeIfAbsent(item, i -> new LinkedHashMap<>()).put(name, property);
    }

    /** What an item model reads: the item's properties by name, in the order registered. */
    public static Map<ResourceLocation, ClampedItemPropertyFunction> getProperties(Item item) {
        // Gives only what register put in, while Minecraft's also gives every item generic
        // properties such as damage.
        return PROPERTIES.getOrDefault(item, Map.of());
    }
}
