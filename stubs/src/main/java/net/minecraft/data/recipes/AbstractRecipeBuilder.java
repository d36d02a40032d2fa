// Stand-in helper (not a class the mod calls): what every stand-in recipe builder shares: result,
// group, unlock criteria, the unlock advancement and the common JSON fields.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.RecipeUnlockedTrigger;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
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

    /** JSON with type, category, group and result; the builder adds its own fields. */
    protected JsonObject json(String type, @Nullable String bookCategory) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        if (bookCategory != null)
            json.addProperty("category", bookCategory);
        if (group != null)
            json.addProperty("group", group);
        json.add("result", ItemStack.CODEC.encode(resultStack()));
        return json;
    }

    /** Hands the recipe over with the advancement that unlocks it (by its own criteria, or owning it). */
    protected void save(RecipeOutput output, ResourceLocation id, Recipe<?> recipe, JsonObject json) {
        if (criteria.isEmpty())
            throw new IllegalStateException("No way of obtaining recipe " + id);
        Advancement.Builder advancement = output.advancement()
                .addCriterion("has_the_recipe", RecipeUnlockedTrigger.unlocked(id))
                .rewards(AdvancementRewards.Builder.recipe(id))
                .requirements(AdvancementRequirements.Strategy.OR);
        criteria.forEach(advancement::addCriterion);
        output.accept(id, recipe, advancement.build(id.withPrefix("recipes/" + category.getFolderName() + "/")), json);
    }

    static JsonElement toJson(Ingredient ingredient) {
        if (ingredient.getTag() != null) {
            JsonObject json = new JsonObject();
            json.addProperty("tag", ingredient.getTag().location().toString());
            return json;
        }
        JsonArray array = new JsonArray();
        for (ItemStack stack : ingredient.getItems()) {
            JsonObject json = new JsonObject();
            json.addProperty("item", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
            array.add(json);
        }
        return array.size() == 1 ? array.get(0) : array;
    }
}
