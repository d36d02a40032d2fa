/*
 * Checks, on a running server, the data the mod registers: its enchantment keys resolve in the
 * enchantment registry, armour items sit in the light and heavy armour tags, and the portal stone
 * duplicate recipe is chosen only for one attuned and one blank stone. Both tests read the shared
 * server that GameTestBase supplies, through its registries and recipe manager, and only build
 * local item stacks.
 */
package com.dradavik.mymod.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradavik.mymod.GameTestBase;
import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.enchantment.ModEnchantments;
import com.dradavik.mymod.item.ModDataComponents;
import com.dradavik.mymod.item.ModItems;
import com.dradavik.mymod.tags.ModTags;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

/** The data a starting server holds, made by the mod's providers, and the rules that data rests on. */
class ServerDataTest extends GameTestBase {
    /**
     * Looks the registry up on every call rather than holding it, and registryOrThrow fails the
     * test outright if no enchantment registry exists.
     */
    private Registry<Enchantment> enchantments() {
        return game.server.registryAccess().registryOrThrow(Registries.ENCHANTMENT);
    }

    @Test
    void serverStartsWithEnchantmentsAndTags() {
        // getHolder is empty for a key with no registered entry, so the failure message is the
        // key's location and names the missing enchantment.
        for (ResourceKey<Enchantment> key : List.of(ModEnchantments.AGILITY, ModEnchantments.DASHING, ModEnchantments.LEAP,
                ModEnchantments.LIFE_STEAL, ModEnchantments.QUICK_CAST, ModEnchantments.SPELL_POWER))
            assertTrue(enchantments().getHolder(key).isPresent(), key.location().toString());
        // Each tag gets a vanilla item, a mod item or a negative case; the leather helmet check
        // fails if the heavy tag took in every armour piece.
        assertTrue(new ItemStack(Items.CHAINMAIL_BOOTS).is(ModTags.Items.LIGHT_ARMOR));
        assertTrue(new ItemStack(ModItems.NETHERITE_CHAINMAIL_HELMET.get()).is(ModTags.Items.LIGHT_ARMOR));
        assertTrue(new ItemStack(Items.DIAMOND_CHESTPLATE).is(ModTags.Items.HEAVY_ARMOR));
        assertFalse(new ItemStack(Items.LEATHER_HELMET).is(ModTags.Items.HEAVY_ARMOR));
    }

    /** One attuned and one blank portal stone make a copy of the attuned one; any other grid is refused. */
    @Test
    void portalStoneDuplicateMatchesOnlyOneAttunedAndOneBlank() {
        GlobalPos portal = GlobalPos.of(Level.NETHER, new BlockPos(3, 64, -7));
        // The attuned stack holds 2 so that the count of 1 checked on the result shows the copy
        // does not take the input's count.
        ItemStack attuned = new ItemStack(ModItems.PORTAL_STONE.get(), 2), blank = new ItemStack(ModItems.PORTAL_STONE.get());
        attuned.set(ModDataComponents.PORTAL_POSITION, portal);
        Level level = game.server.overworld();
        // Blank in the first slot and attuned in the last, with empties between, so a match cannot
        // depend on the two stones being next to each other.
        CraftingInput grid = CraftingInput.of(2, 2, List.of(blank, ItemStack.EMPTY, ItemStack.EMPTY, attuned));
        // orElseThrow fails the test when no crafting recipe matches at all; the id check then
        // rules out some other recipe taking this grid.
        RecipeHolder<CraftingRecipe> holder = game.server.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, grid, level).orElseThrow();
        assertEquals(MyMod.createResourceLocation("portal_stone_duplicate"), holder.id());
        CraftingRecipe recipe = holder.value();
        ItemStack copy = recipe.assemble(grid, game.server.registryAccess());
        assertTrue(copy.getCount() == 1 && portal.equals(copy.get(ModDataComponents.PORTAL_POSITION)));
        List<ItemStack> remaining = recipe.getRemainingItems(grid);
        // Remaining items follow grid slots: slot 0, the blank, is used up, and slot 3 holds an
        // attuned stone again, so the original is handed back.
        assertTrue(remaining.get(0).isEmpty() && portal.equals(remaining.get(3).get(ModDataComponents.PORTAL_POSITION)));
        // Each refused grid is one row as wide as its list: two attuned, two blank, attuned alone,
        // and the right pair plus a stick; toString names the grid that matched.
        Stream.of(List.of(attuned, attuned.copy()), List.of(blank, blank.copy()), List.of(attuned), List.of(attuned, blank, new ItemStack(Items.STICK)))
                .forEach(items -> assertFalse(recipe.matches(CraftingInput.of(items.size(), 1, items), level), items.toString()));
    }
}
