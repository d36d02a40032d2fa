// Stand-in for Minecraft's SmithingTransformRecipe: a template, a base and an addition make the result,
// which keeps the base's data.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SmithingTransformRecipe implements Recipe<SmithingTransformRecipe.Input> {
    public static final RecipeType<SmithingTransformRecipe> TYPE = new RecipeType<>() {
    };
    /** {"result", "template", "base", "addition"}. */
    public static final RecipeSerializer<SmithingTransformRecipe> SERIALIZER = RecipeSerializer.register("smithing_transform", (recipe, json) -> {
        json.add("result", ItemStack.CODEC.encode(recipe.result));
        json.add("template", recipe.template.toJson());
        json.add("base", recipe.base.toJson());
        json.add("addition", recipe.addition.toJson());
    });
    private final Ingredient template;
    private final Ingredient base;
    private final Ingredient addition;
    private final ItemStack result;

    public SmithingTransformRecipe(Ingredient template, Ingredient base, Ingredient addition, ItemStack result) {
        this.template = template;
        this.base = base;
        this.addition = addition;
        this.result = result;
    }

    @Override
    public boolean matches(Input input, Level level) {
        return template.test(input.template()) && base.test(input.base()) && addition.test(input.addition());
    }

    /** The result item with the base stack's count and data. */
    @Override
    public ItemStack assemble(Input input, HolderLookup.Provider registries) {
        // Minecraft copies all of the base's components onto the result and keeps the result's own
        // count; this stub takes the base's count and copies only its enchantments and damage.
        ItemStack made = result.copyWithCount(input.base().getCount());
        input.base().getEnchantments().entrySet().forEach(e -> made.enchant(e.getKey(), e.getValue()));
        made.setDamageValue(input.base().getDamageValue());
        return made;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Minecraft's returns true for any size.
        return width * height >= 3;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return SERIALIZER;
    }

    @Override
    public RecipeType<?> getType() {
        return TYPE;
    }

    /** The three stacks of a smithing table. */
    public record Input(ItemStack template, ItemStack base, ItemStack addition) implements RecipeInput {
        @Override
        public ItemStack getItem(int index) {
            return index == 0 ? template : index == 1 ? base : addition;
        }

        @Override
        public int size() {
            return 3;
        }
    }
}
