// Stand-in for Minecraft's RecipeProvider: runs buildRecipes and writes each recipe to
// data/<ns>/recipe/<path>.json and its unlock advancement beside the other advancements.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput output;
    private final Map<ResourceLocation, RecipeHolder<?>> recipes = new LinkedHashMap<>();
    private final Map<ResourceLocation, AdvancementHolder> advancements = new LinkedHashMap<>();

    /**
     * The registries future is dropped here, and run builds and writes everything synchronously.
     * Minecraft's RecipeProvider keeps the future and builds recipes only after the lookup
     * resolves.
     */
    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
    }

    protected abstract void buildRecipes(RecipeOutput output);

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        recipes.clear();
        advancements.clear();
        buildRecipes(new RecipeOutput() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public void accept(ResourceLocation id, Recipe<?> recipe, @Nullable AdvancementHolder advancement) {
                if (recipes.putIfAbsent(id, new RecipeHolder<>(id, recipe)) != null)
                    throw new IllegalStateException("Duplicate recipe " + id);
                JsonObject json = new JsonObject();
                json.addProperty("type", BuiltInRegistries.RECIPE_SERIALIZER.getKey(recipe.getSerializer()).toString());
                ((MapCodec) recipe.getSerializer().codec()).encode(recipe, json);
                cache.writeJson(output.json("data", "recipe", id), json);
                if (advancement != null) {
                    advancements.put(advancement.id(), advancement);
                    cache.writeJson(output.json("data", "advancement", advancement.id()), advancement.value().toJson());
                }
            }
        });
        return CompletableFuture.completedFuture(null);
    }

    public Map<ResourceLocation, RecipeHolder<?>> getRecipes() {
        return recipes;
    }

    public Map<ResourceLocation, AdvancementHolder> getAdvancements() {
        return advancements;
    }

    @Override
    public String getName() {
        return "Recipes";
    }

    protected static Criterion<InventoryChangeTrigger.TriggerInstance> has(ItemLike item) {
        return inventoryTrigger(BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
    }

    protected static Criterion<InventoryChangeTrigger.TriggerInstance> has(TagKey<Item> tag) {
        return inventoryTrigger("#" + tag.location());
    }

    private static Criterion<InventoryChangeTrigger.TriggerInstance> inventoryTrigger(String entry) {
        return CriteriaTriggers.INVENTORY_CHANGED.createCriterion(new InventoryChangeTrigger.TriggerInstance(java.util.Optional.empty(), List.of(entry)));
    }

    protected static String getHasName(ItemLike item) {
        return "has_" + getItemName(item);
    }

    protected static String getItemName(ItemLike item) {
        return BuiltInRegistries.ITEM.getKey(item.asItem()).getPath();
    }

    /** Nine unpacked items into one packed item (packedName), and back into nine (unpackedName). */
    protected static void nineBlockStorageRecipes(RecipeOutput output, RecipeCategory unpackedCategory, ItemLike unpacked,
                                                  RecipeCategory packedCategory, ItemLike packed, String packedName, @Nullable String packedGroup,
                                                  String unpackedName, @Nullable String unpackedGroup) {
        ShapelessRecipeBuilder.shapeless(unpackedCategory, unpacked, 9).requires(packed).group(unpackedGroup)
                .unlockedBy(getHasName(packed), has(packed)).save(output, ResourceLocation.parse(unpackedName));
        ShapedRecipeBuilder.shaped(packedCategory, packed).define('#', unpacked).pattern("###").pattern("###").pattern("###")
                .group(packedGroup).unlockedBy(getHasName(unpacked), has(unpacked)).save(output, ResourceLocation.parse(packedName));
    }

    /** Four unpacked items in a square make one packed item, saved under the packed item's id. */
    protected static void twoByTwoPacker(RecipeOutput output, RecipeCategory category, ItemLike packed, ItemLike unpacked) {
        ShapedRecipeBuilder.shaped(category, packed, 1).define('#', unpacked).pattern("##").pattern("##")
                .unlockedBy(getHasName(unpacked), has(unpacked)).save(output);
    }

    protected static void stonecutterResultFromBase(RecipeOutput output, RecipeCategory category, ItemLike result, ItemLike material) {
        SingleItemRecipeBuilder.stonecutting(Ingredient.of(material), category, result, 1).unlockedBy(getHasName(material), has(material))
                .save(output, getItemName(result) + "_from_" + getItemName(material) + "_stonecutting");
    }
}
