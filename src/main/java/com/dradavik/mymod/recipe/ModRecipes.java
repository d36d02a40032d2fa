/*
 * Registers the portal stone duplication recipe serializer through a deferred register. That
 * register must be attached to the mod event bus through register before registration runs.
 */
package com.dradavik.mymod.recipe;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRecipes {
    /**
     * The "dradavik" namespace makes the serializer ID dradavik:crafting_special_portal_duplicate,
     * which recipe files must name.
     */
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZER_DEFERRED_REGISTER =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "dradavik");

    /**
     * The simple crafting serializer carries only the book category, which it passes to the
     * PortalStoneDuplicateRecipe constructor. The recipe's getSerializer returns this supplier's
     * value, which links loaded recipes back to this entry.
     */
    public static final Supplier<RecipeSerializer<PortalStoneDuplicateRecipe>> PORTAL_STONE_DUPLICATE_SERIALIZER =
            RECIPE_SERIALIZER_DEFERRED_REGISTER.register("crafting_special_portal_duplicate",
                    () -> new SimpleCraftingRecipeSerializer<>(PortalStoneDuplicateRecipe::new));


    public static void register(IEventBus eventBus) {
        RECIPE_SERIALIZER_DEFERRED_REGISTER.register(eventBus);
    }
}
