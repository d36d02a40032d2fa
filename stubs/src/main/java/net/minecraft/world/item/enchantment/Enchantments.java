// Stand-in for Minecraft's Enchantments: the keys of the vanilla enchantments this mod names.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;

public class Enchantments {
    public static final ResourceKey<Enchantment> FORTUNE = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("fortune"));
    public static final ResourceKey<Enchantment> SILK_TOUCH = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("silk_touch"));

    /** The vanilla enchantments named above, for the stand-in's vanilla registries. */
    public static void bootstrap(BootstrapContext<Enchantment> context) {
        HolderGetter<Item> items = context.lookup(Registries.ITEM);
        // Fortune and Silk Touch are registered without the mining exclusive set that Minecraft
        // gives both of them. They are also the only enchantments registered, where Minecraft's
        // bootstrap registers every vanilla enchantment.
        context.register(FORTUNE, Enchantment.enchantment(Enchantment.definition(items.getOrThrow(ItemTags.MINING_LOOT_ENCHANTABLE), 2, 3,
                Enchantment.dynamicCost(15, 9), Enchantment.dynamicCost(65, 9), 4, EquipmentSlotGroup.MAINHAND)).build(FORTUNE.location()));
        context.register(SILK_TOUCH, Enchantment.enchantment(Enchantment.definition(items.getOrThrow(ItemTags.MINING_LOOT_ENCHANTABLE), 1, 1,
                Enchantment.dynamicCost(15, 0), Enchantment.dynamicCost(65, 0), 8, EquipmentSlotGroup.MAINHAND)).build(SILK_TOUCH.location()));
    }
}
