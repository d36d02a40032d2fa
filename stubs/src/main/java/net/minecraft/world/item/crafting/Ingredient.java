// Stand-in for Minecraft's Ingredient: the items (listed, or an item tag) a recipe slot accepts.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List::of, null);
    /** {"item": id}, {"tag": id}, or a list of items. */
    public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::toJson, Ingredient::fromJson);
    private final Supplier<List<Item>> items;
    @Nullable
    private final TagKey<Item> tag;

    private Ingredient(Supplier<List<Item>> items, @Nullable TagKey<Item> tag) {
        this.items = items;
        this.tag = tag;
    }

    public static Ingredient of(ItemLike... items) {
        List<Item> list = Arrays.stream(items).map(ItemLike::asItem).toList();
        return new Ingredient(() -> list, null);
    }

    public static Ingredient of(ItemStack... stacks) {
        List<Item> list = Arrays.stream(stacks).map(ItemStack::getItem).toList();
        return new Ingredient(() -> list, null);
    }

    /** Read live, so it follows the tags the server loads. */
    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(() -> BuiltInRegistries.ITEM.tagContents(tag).stream().map(h -> h.value()).toList(), tag);
    }

    @Nullable
    public TagKey<Item> getTag() {
        return tag;
    }

    public ItemStack[] getItems() {
        return items.get().stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }

    public boolean isEmpty() {
        return tag == null && items.get().isEmpty();
    }

    private static JsonElement toJson(Ingredient ingredient) {
        if (ingredient.tag != null) {
            JsonObject json = new JsonObject();
            json.addProperty("tag", ingredient.tag.location().toString());
            return json;
        }
        JsonArray array = new JsonArray();
        for (Item item : ingredient.items.get()) {
            JsonObject json = new JsonObject();
            json.addProperty("item", BuiltInRegistries.ITEM.getKey(item).toString());
            array.add(json);
        }
        return array.size() == 1 ? array.get(0) : array;
    }

    private static Ingredient fromJson(JsonElement json) {
        if (json.isJsonObject() && json.getAsJsonObject().has("tag"))
            return of(TagKey.create(Registries.ITEM, ResourceLocation.parse(json.getAsJsonObject().get("tag").getAsString())));
        List<ItemLike> items = new ArrayList<>();
        (json.isJsonArray() ? json.getAsJsonArray() : List.of(json)).forEach(e ->
                items.add(BuiltInRegistries.ITEM.get(ResourceLocation.parse(e.getAsJsonObject().get("item").getAsString()))));
        return of(items.toArray(ItemLike[]::new));
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null || stack.isEmpty())
            return isEmpty();
        return items.get().contains(stack.getItem());
    }
}
