package com.dradavik.mymod.item;

import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.utility.ArmorMapUtils;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Armor materials under the "dradavik" namespace. The holders resolve once the armor material
 * registry has fired, which happens before items, so ArmorItem suppliers can use them.
 */
public class ModArmorMaterials {
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, "dradavik");

    /**
     * Defense by piece: boots 1, leggings 4, chestplate 5, helmet 2. Enchantability 15, toughness
     * 1.0 and no knockback resistance; repaired with a netherite ingot. The single layer makes the
     * worn texture dradavik:netherite_chainmail.
     */
    public static final Holder<ArmorMaterial> NETHERITE_CHAINMAIL = ARMOR_MATERIALS.register("netherite_chainmail",
            () -> new ArmorMaterial(ArmorMapUtils.CreateArmorTypeMap(1, 4, 5, 2), 15,
                    SoundEvents.ARMOR_EQUIP_NETHERITE, () -> Ingredient.of(Items.NETHERITE_INGOT),
                    List.of(new ArmorMaterial.Layer(MyMod.createResourceLocation("netherite_chainmail"))), 1.0f, 0f));

    public static void register(IEventBus eventBus) {
        ARMOR_MATERIALS.register(eventBus);
    }
}
