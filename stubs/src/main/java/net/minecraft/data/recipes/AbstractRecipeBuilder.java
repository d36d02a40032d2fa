// Stand-in helper (not a class the mod calls): what every stand-in recipe builder shares: result,
// group, unlock criteria and the unlock advancement.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.RecipeUnlockedTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractRecipeBuilder<B extends AbstractRecipeBuilder<B>> implements RecipeBuilder {
    protected final RecipeCategory category;
    protected final Item result;
    protected final int count;
    @Nullable
    protected String group;
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

    AbstractRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = result.asItem();
        this.count = count;
    }

    @Override
    @SuppressWarnings("unchecked")
    public B unlockedBy(String name, Criterion<?> criterion) {
        criteria.put(name, criterion);
        return (B) this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public B group(@Nullable String group) {
        this.group = group;
        return (B) this;
    }

    @Override
    public Item getResult() {
        return result;
    }

    protected ItemStack resultStack() {
        return new ItemStack(result, count);
    }

    /** Hands the recipe over with the advancement that unlocks it (by its own criteria, or owning it). */
    protected void save(RecipeOutput output, ResourceLocation id, Recipe<?> recipe) {
        if (criteria.isEmpty())
            throw new IllegalStateException("No way of obtaining recipe " + id);
        Advancement.Builder advancement = output.advancement()
                .addCriterion("has_the_recipe", RecipeUnlockedTrigger.unlocked(id))
                .rewards(AdvancementRewards.Builder.recipe(id))
                .requirements(AdvancementRequirements.Strategy.OR);
        criteria.forEach(advancement::addCriterion);
        output.accept(id, recipe, advancement.build(id.withPrefix("recipes/" + category.getFolderName() + "/")));
    }
}
