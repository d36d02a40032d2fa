package com.dradavik.mymod.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradavik.mymod.GameTestBase;
import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.block.ModBlocks;
import com.dradavik.mymod.enchantment.ModEnchantments;
import com.dradavik.mymod.item.ModDataComponents;
import com.dradavik.mymod.item.ModItems;
import com.dradavik.mymod.tags.ModTags;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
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
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.junit.jupiter.api.Test;

/** The data a starting server holds, made by the mod's providers, and the rules that data rests on. */
class ServerDataTest extends GameTestBase {
    private Registry<Enchantment> enchantments() {
        return game.server.registryAccess().registryOrThrow(Registries.ENCHANTMENT);
    }

    private List<ItemStack> roll(String table, ItemStack tool) {
        LootTable loot = game.server.reloadableRegistries().getLootTable(ResourceKey.create(Registries.LOOT_TABLE, MyMod.createResourceLocation(table)));
        return loot.getRandomItems(new LootParams.Builder(game.server.overworld()).withParameter(LootContextParams.TOOL, tool).create(LootContextParamSets.BLOCK));
    }

    @Test
    void serverStartsWithEnchantmentsTagsAdvancementsAndLootTables() {
        for (ResourceKey<Enchantment> key : List.of(ModEnchantments.AGILITY, ModEnchantments.DASHING, ModEnchantments.LEAP,
                ModEnchantments.LIFE_STEAL, ModEnchantments.QUICK_CAST, ModEnchantments.SPELL_POWER))
            assertTrue(enchantments().getHolder(key).isPresent(), key.location().toString());
        assertTrue(new ItemStack(Items.CHAINMAIL_BOOTS).is(ModTags.Items.LIGHT_ARMOR));
        assertTrue(new ItemStack(ModItems.NETHERITE_CHAINMAIL_HELMET.get()).is(ModTags.Items.LIGHT_ARMOR));
        assertTrue(new ItemStack(Items.DIAMOND_CHESTPLATE).is(ModTags.Items.HEAVY_ARMOR));
        assertFalse(new ItemStack(Items.LEATHER_HELMET).is(ModTags.Items.HEAVY_ARMOR));

        assertTrue(run("key key.dradavik.dash").contains("[chat] Dev has made the advancement [Dash]"));
        assertTrue(run("/spawnpoint Dev 5 64 5", "/dradavik config hearthDelay 0", "key key.dradavik.hearth")
                .contains("[chat] Dev has made the advancement [Hearth]"));

        assertEquals("[8 minecraft:emerald]", roll("quests/easy_quests", ItemStack.EMPTY).toString());
    }

    /** Raw silver counts seen over many rolls of the silver ore table with that tool. */
    private Set<Integer> silverCounts(ItemStack tool) {
        Set<Integer> counts = new HashSet<>();
        for (int i = 0; i < 400; i++) {
            List<ItemStack> drops = roll("blocks/silver_ore", tool);
            assertTrue(drops.size() == 1 && drops.get(0).is(ModItems.RAW_SILVER.get()), drops.toString());
            counts.add(drops.get(0).getCount());
        }
        return counts;
    }

    /** Silver ore: 1 to 3 raw silver, Fortune III multiplies that by 1 to 4, Silk Touch drops the ore. */
    @Test
    void silverOreDropsWithFortuneBonusAndSilkTouch() {
        ItemStack plain = new ItemStack(ModItems.IRON_WAR_HAMMER.get()), fortune = plain.copy(), silk = plain.copy();
        fortune.enchant(enchantments().getHolderOrThrow(Enchantments.FORTUNE), 3);
        silk.enchant(enchantments().getHolderOrThrow(Enchantments.SILK_TOUCH), 1);
        assertEquals(Set.of(1, 2, 3), silverCounts(plain));
        Set<Integer> withFortune = silverCounts(fortune);
        assertTrue(withFortune.containsAll(Set.of(1, 4, 12)) && withFortune.stream().allMatch(c -> c <= 12), withFortune.toString());
        List<ItemStack> silkDrops = roll("blocks/silver_ore", silk);
        assertTrue(silkDrops.size() == 1 && silkDrops.get(0).is(ModBlocks.SILVER_ORE.get().asItem()) && silkDrops.get(0).getCount() == 1);
    }

    /** One attuned and one blank portal stone make a copy of the attuned one; any other grid is refused. */
    @Test
    void portalStoneDuplicateMatchesOnlyOneAttunedAndOneBlank() {
        GlobalPos portal = GlobalPos.of(Level.NETHER, new BlockPos(3, 64, -7));
        ItemStack attuned = new ItemStack(ModItems.PORTAL_STONE.get(), 2), blank = new ItemStack(ModItems.PORTAL_STONE.get());
        attuned.set(ModDataComponents.PORTAL_POSITION, portal);
        Level level = game.server.overworld();
        CraftingInput grid = CraftingInput.of(2, 2, List.of(blank, ItemStack.EMPTY, ItemStack.EMPTY, attuned));
        RecipeHolder<CraftingRecipe> holder = game.server.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, grid, level).orElseThrow();
        assertEquals(MyMod.createResourceLocation("portal_stone_duplicate"), holder.id());
        CraftingRecipe recipe = holder.value();
        ItemStack copy = recipe.assemble(grid, game.server.registryAccess());
        assertTrue(copy.getCount() == 1 && portal.equals(copy.get(ModDataComponents.PORTAL_POSITION)));
        List<ItemStack> remaining = recipe.getRemainingItems(grid);
        assertTrue(remaining.get(0).isEmpty() && portal.equals(remaining.get(3).get(ModDataComponents.PORTAL_POSITION)));
        Stream.of(List.of(attuned, attuned.copy()), List.of(blank, blank.copy()), List.of(attuned), List.of(attuned, blank, new ItemStack(Items.STICK)))
                .forEach(items -> assertFalse(recipe.matches(CraftingInput.of(items.size(), 1, items), level), items.toString()));
    }
}
