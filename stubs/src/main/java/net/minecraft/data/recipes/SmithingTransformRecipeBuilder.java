// Stand-in for Minecraft's SmithingTransformRecipeBuilder: template, base and addition into a result
// that keeps the base's data.
package net.minecraft.data.recipes;

import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;

public class SmithingTransformRecipeBuilder extends AbstractRecipeBuilder<SmithingTransformRecipeBuilder> {
    private final Ingredient template;
    private final Ingredient base;
    private final Ingredient addition;

    private SmithingTransformRecipeBuilder(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        super(category, result, 1);
        this.template = template;
        this.base = base;
        this.addition = addition;
    }

    public static SmithingTransformRecipeBuilder smithing(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        return new SmithingTransformRecipeBuilder(template, base, addition, category, result);
    }

    public SmithingTransformRecipeBuilder unlocks(String name, Criterion<?> criterion) {
        return unlockedBy(name, criterion);
    }

    @Override
    public void save(RecipeOutput output, ResourceLocation id) {
        // Any group set on this builder is dropped here; Minecraft's smithing builder has no
        // group, and its string save takes even the result item's id.
        save(output, id, new SmithingTransformRecipe(template, base, addition, resultStack()));
    }
}
