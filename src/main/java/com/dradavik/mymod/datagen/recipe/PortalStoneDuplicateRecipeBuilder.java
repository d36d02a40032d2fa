/*
 * Builds the portal stone duplicate recipe and its unlock advancement during data generation.
 * Criteria given to unlockedBy are gathered, then save merges them into an advancement that also
 * fires once the player knows the recipe, rewards the recipe, and needs any one criterion. The
 * recipe carries only a book category; group is ignored and the result is fixed.
 */
package com.dradavik.mymod.datagen.recipe;

import com.dradavik.mymod.item.ModItems;
import com.dradavik.mymod.recipe.PortalStoneDuplicateRecipe;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.RecipeUnlockedTrigger;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import org.jetbrains.annotations.Nullable;

public class PortalStoneDuplicateRecipeBuilder  implements RecipeBuilder
{
    /**
     * Keeps criteria in the order they were added; a repeated name replaces the earlier criterion.
     */
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

    private static final RecipeCategory CATEGORY = RecipeCategory.MISC;

    public static PortalStoneDuplicateRecipeBuilder create()
    {
        return new PortalStoneDuplicateRecipeBuilder();
    }

    @Override
    public RecipeBuilder unlockedBy(String pCriterionName, Criterion<?> pCriterionTrigger) {
        this.criteria.put(pCriterionName, pCriterionTrigger);

        return this;
    }

    @Override
    public RecipeBuilder group(@Nullable String pGroupName) {
        // The group name is dropped, since the recipe is built without one.
        return this;
    }

    @Override
    public Item getResult() {
        // Always reports portal stone, whatever recipe is saved.
        return ModItems.PORTAL_STONE.get();
    }

    @Override
    public void save(RecipeOutput pRecipeOutput, ResourceLocation pId) {
        // With the OR strategy any single criterion, including has_the_recipe, unlocks the recipe
        // for the player.
        Advancement.Builder advancementBuilder = pRecipeOutput.advancement()
                .addCriterion("has_the_recipe", RecipeUnlockedTrigger.unlocked(pId))
                .rewards(AdvancementRewards.Builder.recipe(pId))
                .requirements(AdvancementRequirements.Strategy.OR);
        Objects.requireNonNull(advancementBuilder);
        this.criteria.forEach(advancementBuilder::addCriterion);

        // determineBookCategory maps MISC to the recipe book category stored in the recipe.
        PortalStoneDuplicateRecipe recipe = new PortalStoneDuplicateRecipe(RecipeBuilder.determineBookCategory(CATEGORY));

        // The advancement id gets the prefix recipes/misc/ while keeping the namespace, so an id
        // ending in portal_stone_duplicate becomes recipes/misc/portal_stone_duplicate.
        pRecipeOutput.accept(pId, recipe, advancementBuilder.build(pId.withPrefix("recipes/" + CATEGORY.getFolderName() + "/")));
    }
}
