// Stand-in for Minecraft's ArmorMaterials: the vanilla materials of the armour this mod names.
package net.minecraft.world.item;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.crafting.Ingredient;

public class ArmorMaterials {
    public static final Holder<ArmorMaterial> LEATHER = register("leather", 1, 2, 3, 1, 0.0F, 0.0F);
    public static final Holder<ArmorMaterial> CHAIN = register("chainmail", 1, 4, 5, 2, 0.0F, 0.0F);
    public static final Holder<ArmorMaterial> IRON = register("iron", 2, 5, 6, 2, 0.0F, 0.0F);
    public static final Holder<ArmorMaterial> GOLD = register("gold", 1, 3, 5, 2, 0.0F, 0.0F);
    public static final Holder<ArmorMaterial> DIAMOND = register("diamond", 3, 6, 8, 3, 2.0F, 0.0F);
    public static final Holder<ArmorMaterial> TURTLE = register("turtle", 2, 5, 6, 2, 0.0F, 0.0F);
    public static final Holder<ArmorMaterial> NETHERITE = register("netherite", 3, 6, 8, 3, 3.0F, 0.1F);

    private static Holder<ArmorMaterial> register(String name, int boots, int leggings, int chestplate, int helmet, float toughness, float knockbackResistance) {
        Map<ArmorItem.Type, Integer> defense = new EnumMap<>(ArmorItem.Type.class);
        defense.put(ArmorItem.Type.BOOTS, boots);
        defense.put(ArmorItem.Type.LEGGINGS, leggings);
        defense.put(ArmorItem.Type.CHESTPLATE, chestplate);
        defense.put(ArmorItem.Type.HELMET, helmet);
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        // Every material here has enchantment value 0, the generic equip sound, an empty repair
        // ingredient and no BODY defence, unlike Minecraft's materials, which have their own
        // values for each.
        ArmorMaterial material = new ArmorMaterial(defense, 0, SoundEvents.ARMOR_EQUIP_GENERIC, () -> Ingredient.EMPTY,
                List.of(new ArmorMaterial.Layer(id)), toughness, knockbackResistance);
        return BuiltInRegistries.ARMOR_MATERIAL.register(ResourceKey.create(BuiltInRegistries.ARMOR_MATERIAL.key(), id), material);
    }
}
