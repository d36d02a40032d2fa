// Stand-in for Minecraft's StonecutterRecipe: one ingredient cut into a result.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class StonecutterRecipe implements Recipe<SingleRecipeInput> {
    public static final RecipeType<StonecutterRecipe> TYPE = new RecipeType<>() {
        @Override
        public String toString() {
            return "stonecutting";
        }
    };
    private static final MapCodec<StonecutterRecipe> CODEC = new MapCodec<>() {
        @Override
        public StonecutterRecipe decode(JsonObject json) {
            return new StonecutterRecipe(json.has("group") ? json.get("group").getAsString() : "",
                    Ingredient.CODEC.decode(json.get("ingredient")), ItemStack.CODEC.decode(json.get("result")));
        }

        @Override
        public void encode(StonecutterRecipe recipe, JsonObject json) {
            if (!recipe.group.isEmpty())
                json.addProperty("group", recipe.group);
            json.add("ingredient", Ingredient.CODEC.encode(recipe.ingredient));
            json.add("result", ItemStack.CODEC.encode(recipe.result));
        }
    };
    public static final RecipeSerializer<StonecutterRecipe> SERIALIZER = Registry.register(BuiltInRegistries.RECIPE_SERIALIZER,
            ResourceLocation.withDefaultNamespace("stonecutting"), (RecipeSerializer<StonecutterRecipe>) () -> CODEC);
    private final String group;
    private final Ingredient ingredient;
    private final ItemStack result;

    public StonecutterRecipe(String group, Ingredient ingredient, ItemStack result) {
        this.group = group;
        this.ingredient = ingredient;
        this.result = result;
    }

    @Override
    public boolean matches(SingleRecipeInput input, Level level) {
        return ingredient.test(input.item());
    }

    @Override
    public ItemStack assemble(SingleRecipeInput input, HolderLookup.Provider registries) {
        return result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return result;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return SERIALIZER;
    }

    @Override
    public RecipeType<?> getType() {
        return TYPE;
    }
}
