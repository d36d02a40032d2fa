// Stand-in for Minecraft's Ingredient: the items (listed, or an item tag) a recipe slot accepts.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List::of, null);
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

    /** Read live, so it follows the tags the server loads. */
    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(() -> BuiltInRegistries.ITEM.tagContents(tag).stream().map(h -> h.value()).toList(), tag);
    }

    public boolean isEmpty() {
        return tag == null && items.get().isEmpty();
    }

    /** {"item": id}, {"tag": id}, or a list of items. */
    public JsonElement toJson() {
        if (tag != null) {
            JsonObject json = new JsonObject();
            json.addProperty("tag", tag.location().toString());
            return json;
        }
        JsonArray array = new JsonArray();
        for (Item item : items.get()) {
            JsonObject json = new JsonObject();
            json.addProperty("item", BuiltInRegistries.ITEM.getKey(item).toString());
            array.add(json);
        }
        return array.size() == 1 ? array.get(0) : array;
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        // A null stack matches an empty ingredient in this stub, unlike Minecraft, whose test
        // returns false for a null stack.
        if (stack == null || stack.isEmpty())
            return isEmpty();
        return items.get().contains(stack.getItem());
    }
}
