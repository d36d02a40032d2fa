/*
 * Generates the mod's recipe data: buildRecipes feeds each recipe into the RecipeOutput handed
 * over by the base RecipeProvider, using vanilla builders, inherited helpers and the static
 * helpers at the bottom of the class. Ids come from two sources. Recipes saved without a name take
 * their result item's registry id. Named ones go through getCustomPacking for the "dradavik:"
 * prefix, sometimes with a suffix from getConversionRecipeName, getCustomBreakdownPacking or the
 * cooking and smithing helpers. The static lists and string constants are shared by all these
 * calls, and no two saves may produce the same id, so a new recipe for an already covered result
 * needs its own name.
 */
package com.dradavik.mymod.datagen;

import com.google.common.collect.ImmutableList;
import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.block.ModBlocks;
import com.dradavik.mymod.datagen.recipe.PortalStoneDuplicateRecipeBuilder;
import com.dradavik.mymod.item.ModItems;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;

/**
 * Implementing IConditionBuilder brings NeoForge's condition factory defaults into scope, but none
 * of the recipes below attach a load condition.
 */
public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder {
    /**
     * Advancement criterion keys. They only need to be unique within one recipe's unlock
     * advancement, so the builders reuse the same strings; HAS_SOURCE_INGREDIENT is used only by
     * the flint throwing knife.
     */
    private static final String HAS_PRIMARY_INGREDIENT = "has_primary_ingredient";
    private static final String HAS_SOURCE_INGREDIENT = "has_source_ingredient";
    /**
     * Recipe-book group names: recipes sharing a group string are shown stacked as one entry.
     * SILVER_INGOT_GROUP is given to the ingot-from-block, ingot-from-nuggets, blasting and
     * smelting recipes, so all four ways of getting an ingot sit together.
     */
    private static final String SILVER_INGOT_GROUP = "silver_ingot";
    private static final String GOLD_NUGGET_GROUP = "gold_nugget";
    /**
     * The nugget groups join each weapon's blasting and smelting recipes, and BEEF_STEW_GROUP is
     * shared by the two stew variants.
     */
    private static final String IRON_NUGGET_GROUP = "iron_nugget";
    private static final String BEEF_STEW_GROUP = "beef_stew";
    /**
     * Inputs for the silver cooking helpers. The .get() calls run once, when this class is
     * initialised, so the class must not be loaded before the mod's items and blocks are
     * registered.
     */
    private static final ImmutableList<ItemLike> SILVER_SMELTABLES = ImmutableList.of(ModItems.RAW_SILVER.get(), ModBlocks.SILVER_ORE.get());
    /**
     * Each of these five weapons gets its own nugget-yielding recipe in both the blast furnace and
     * the furnace, so adding a weapon here adds two recipes.
     */
    private static final ImmutableList<ItemLike> IRON_SMELTABLES = ImmutableList.of(ModItems.IRON_BLADE.get(), ModItems.IRON_KATANA.get(), ModItems.IRON_SPEAR.get(), ModItems.IRON_BATTLE_AXE.get(), ModItems.IRON_WAR_HAMMER.get());
    /**
     * Same scheme as IRON_SMELTABLES but yielding gold nuggets; the two lists together produce 20
     * cooking recipes (10 weapons times 2 furnace types).
     */
    private static final ImmutableList<ItemLike> GOLD_SMELTABLES = ImmutableList.of(ModItems.GOLDEN_BLADE.get(), ModItems.GOLDEN_KATANA.get(), ModItems.GOLDEN_SPEAR.get(), ModItems.GOLDEN_BATTLE_AXE.get(), ModItems.GOLDEN_WAR_HAMMER.get());

    /**
     * The lookup future is passed to RecipeProvider, which drives the run and calls buildRecipes;
     * this class holds no instance state of its own.
     */
    public ModRecipeProvider(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(packOutput, lookupProvider);
    }

    // Prefixes a recipe name with the mod's namespace
    private static String getCustomPacking(String name) {
        // Recipe ids saved through this helper land in the "dradavik" namespace. Without the prefix,
        // a name like "bell" would parse into the minecraft namespace and take the id of that
        // item's own recipe.
        return "dradavik:" + name;
    }


    /**
     * Everything is written in one pass into output. The order of the calls does not matter, but
     * each saved id has to be distinct, and the vanilla builders reject a recipe with no unlock
     * criterion, which is why each builder here gets an unlockedBy or unlocks call.
     */
    @Override
    protected void buildRecipes(RecipeOutput output) {
        // Inherited helper writing two recipes. The block is crafted from a 3x3 of ingots and
        // saved under the prefixed block path with no group. The block breaks back into nine
        // ingots under the prefixed ingot path, in the silver ingot group. The first name and
        // group pair describes the packed recipe and the second describes the unpacked one.
        nineBlockStorageRecipes(output, RecipeCategory.MISC, ModItems.SILVER_INGOT.get(), RecipeCategory.MISC, ModBlocks.SILVER_BLOCK.get(), getCustomPacking(ModBlocks.SILVER_BLOCK.getId().getPath()), null, getCustomPacking(ModItems.SILVER_INGOT.getId().getPath()), SILVER_INGOT_GROUP);
        // Same pair for raw silver and its block, both named from their registry paths with the
        // prefix, and with no group on either side.
        nineBlockStorageRecipes(output, RecipeCategory.MISC, ModItems.RAW_SILVER.get(), RecipeCategory.MISC, ModBlocks.RAW_SILVER_BLOCK.get(), getCustomPacking(ModBlocks.RAW_SILVER_BLOCK.getId().getPath()), null, getCustomPacking(ModItems.RAW_SILVER.getId().getPath()), null);
        // Nine nuggets make one ingot and one ingot gives nine nuggets. The "_from_nuggets" suffix
        // keeps this ingot recipe apart from the ingot-from-block recipe, which already took the
        // bare prefixed ingot path; without it both saves would claim the same id.
        nineBlockStorageRecipes(output, RecipeCategory.MISC, ModItems.SILVER_NUGGET.get(), RecipeCategory.MISC, ModItems.SILVER_INGOT.get(), getCustomPacking(ModItems.SILVER_INGOT.getId().getPath() + "_from_nuggets"), SILVER_INGOT_GROUP, getCustomPacking(ModItems.SILVER_NUGGET.getId().getPath()), null);
        // Blasting takes 100 ticks (5 seconds at 20 ticks per second) against 200 in the furnace
        // below, and gives 1.0 experience per ingot. Raw silver and silver ore each get a recipe,
        // so these two calls write four ids, told apart by the "_from_blasting_" and
        // "_from_smelting_" part.
        oreBlasting(output, SILVER_SMELTABLES, RecipeCategory.MISC, ModItems.SILVER_INGOT.get(), 1.0F, 100, SILVER_INGOT_GROUP);
        oreSmelting(output, SILVER_SMELTABLES, RecipeCategory.MISC, ModItems.SILVER_INGOT.get(), 1.0F, 200, SILVER_INGOT_GROUP);

        // getConversionRecipeName appends the mushroom's name, giving
        // "dradavik:beef_stew_from_brown_mushroom" here and the red variant below. This keeps the
        // two ids distinct while the shared group shows them as one recipe-book entry.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.FOOD, ModItems.BEEF_STEW.get())
                .requires(Items.BAKED_POTATO)
                .requires(Items.COOKED_BEEF)
                .requires(Items.BOWL)
                .requires(Items.CARROT)
                .requires(Items.BROWN_MUSHROOM)
                .group(BEEF_STEW_GROUP)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.COOKED_BEEF))
                .save(output, getConversionRecipeName(ModItems.BEEF_STEW.get(), Items.BROWN_MUSHROOM));

        // The ingredient lists of the two stews are identical except for the mushroom. Shapeless
        // matching lets the five items sit in any slots.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.FOOD, ModItems.BEEF_STEW.get())
                .requires(Items.BAKED_POTATO)
                .requires(Items.COOKED_BEEF)
                .requires(Items.BOWL)
                .requires(Items.CARROT)
                .requires(Items.RED_MUSHROOM)
                .group(BEEF_STEW_GROUP)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.COOKED_BEEF))
                .save(output, getConversionRecipeName(ModItems.BEEF_STEW.get(), Items.RED_MUSHROOM));

        // One stick on top, then a gold ingot, then a bottom row of gold, iron nugget, gold, so
        // three gold ingots in all. A 3x3 pattern needs the crafting table.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, Items.BELL)
                .pattern(" # ")
                .pattern(" X ")
                .pattern("XYX")
                .define('#', Items.STICK)
                .define('X', Items.GOLD_INGOT)
                .define('Y', Items.IRON_NUGGET)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.GOLD_INGOT))
                .save(output, getCustomPacking(getItemName(Items.BELL)));

        // A one-wide, two-tall pattern fits the 2x2 inventory grid, with string above leather in
        // either column. getItemName gives "bundle", so the id is "dradavik:bundle".
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, Items.BUNDLE)
                .pattern("#")
                .pattern("X")
                .define('#', Items.STRING)
                .define('X', Items.LEATHER)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.LEATHER))
                .save(output, getCustomPacking(getItemName(Items.BUNDLE)));

        // Inherited helper: four iron nuggets in a 2x2 square make one chain sheet, saved under
        // the chain sheet's own registry id. The sheets then feed the four chainmail pieces below.
        twoByTwoPacker(output, RecipeCategory.MISC, ModItems.CHAIN_SHEET.get(), Items.IRON_NUGGET);

        // Chainmail pieces use the armour shapes with chain sheets as the material: boots take 4
        // sheets, chestplate 8, helmet 5 and leggings 7. At four nuggets a sheet, a chestplate
        // costs 32 iron nuggets.
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, Items.CHAINMAIL_BOOTS)
                .pattern("# #")
                .pattern("# #")
                .define('#', ModItems.CHAIN_SHEET.get())
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ModItems.CHAIN_SHEET.get()))
                .save(output, getCustomPacking(getItemName(Items.CHAINMAIL_BOOTS)));

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, Items.CHAINMAIL_CHESTPLATE)
                .pattern("# #")
                .pattern("###")
                .pattern("###")
                .define('#', ModItems.CHAIN_SHEET.get())
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ModItems.CHAIN_SHEET.get()))
                .save(output, getCustomPacking(getItemName(Items.CHAINMAIL_CHESTPLATE)));

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, Items.CHAINMAIL_HELMET)
                .pattern("###")
                .pattern("# #")
                .define('#', ModItems.CHAIN_SHEET.get())
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ModItems.CHAIN_SHEET.get()))
                .save(output, getCustomPacking(getItemName(Items.CHAINMAIL_HELMET)));

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, Items.CHAINMAIL_LEGGINGS)
                .pattern("###")
                .pattern("# #")
                .pattern("# #")
                .define('#', ModItems.CHAIN_SHEET.get())
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ModItems.CHAIN_SHEET.get()))
                .save(output, getCustomPacking(getItemName(Items.CHAINMAIL_LEGGINGS)));

        // Horse armour places six of the material around one leather (two per row), so a diamond
        // horse armour costs six diamonds and one leather.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, Items.DIAMOND_HORSE_ARMOR)
                .pattern("# #")
                .pattern("#X#")
                .pattern("# #")
                .define('#', Items.DIAMOND)
                .define('X', Items.LEATHER)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.DIAMOND))
                .save(output, getCustomPacking(getItemName(Items.DIAMOND_HORSE_ARMOR)));

        // The shapeless breakdown returns a single diamond from one armour. The id is built inside
        // out: getCustomBreakdownPacking gives "diamond_breakdown_from_diamond_horse_armor", then
        // getCustomPacking adds the namespace.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, Items.DIAMOND)
                .requires(Items.DIAMOND_HORSE_ARMOR)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.DIAMOND_HORSE_ARMOR))
                .save(output, getCustomPacking(getCustomBreakdownPacking(getItemName(Items.DIAMOND), getItemName(Items.DIAMOND_HORSE_ARMOR))));

        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, Items.GOLDEN_HORSE_ARMOR)
                .pattern("# #")
                .pattern("#X#")
                .pattern("# #")
                .define('#', Items.GOLD_INGOT)
                .define('X', Items.LEATHER)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.GOLD_INGOT))
                .save(output, getCustomPacking(getItemName(Items.GOLDEN_HORSE_ARMOR)));

        // Same six-around-leather ring as the diamond and gold horse armours, with iron ingots.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, Items.IRON_HORSE_ARMOR)
                .pattern("# #")
                .pattern("#X#")
                .pattern("# #")
                .define('#', Items.IRON_INGOT)
                .define('X', Items.LEATHER)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.IRON_INGOT))
                .save(output, getCustomPacking(getItemName(Items.IRON_HORSE_ARMOR)));

        // One gravel gives one flint from any grid slot, under the id
        // "dradavik:flint_breakdown_from_gravel".
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, Items.FLINT)
                .requires(Items.GRAVEL)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.GRAVEL))
                .save(output, getCustomPacking(getCustomBreakdownPacking(getItemName(Items.FLINT), getItemName(Items.GRAVEL))));

        // Flint over a stick on a diagonal. This 2x2 shape fits the inventory grid and makes two
        // knives. With two criteria the recipe unlocks on holding either flint or gravel, because
        // recipe unlock advancements need only one of their criteria. It is saved without a name,
        // so its id is the knife's registry id.
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.FLINT_THROWING_KNIFE.get(), 2)
                .pattern(" X")
                .pattern("# ")
                .define('#', Items.STICK)
                .define('X', Items.FLINT)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.FLINT))
                .unlockedBy(HAS_SOURCE_INGREDIENT, has(Items.GRAVEL))
                .save(output);

        // Same diagonal and yield of two as the flint knife, unlocked by iron ingots alone.
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.IRON_THROWING_KNIFE.get(), 2)
                .pattern(" X")
                .pattern("# ")
                .define('#', Items.STICK)
                .define('X', Items.IRON_INGOT)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.IRON_INGOT))
                .save(output);

        // Obsidian variant of the same shape; because shaped recipes also match mirrored, the
        // material may go on either diagonal end, as long as the stick is opposite it.
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.OBSIDIAN_THROWING_KNIFE.get(), 2)
                .pattern(" X")
                .pattern("# ")
                .define('#', Items.STICK)
                .define('X', Items.OBSIDIAN)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.OBSIDIAN))
                .save(output);

        // Four silver ingots around one redstone in a plus shape. The unlock criterion is
        // redstone, so holding silver alone does not unlock it.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.FRIEND_RADAR.get())
                .pattern(" # ")
                .pattern("#X#")
                .pattern(" # ")
                .define('#', ModItems.SILVER_INGOT.get())
                .define('X', Items.REDSTONE)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.REDSTONE))
                .save(output);

        // Each iron weapon melts into one iron nugget worth 0.1 experience. There is one call per
        // furnace type over the same list, and the gold calls below mirror this.
        oreBlasting(output, IRON_SMELTABLES, RecipeCategory.MISC, Items.IRON_NUGGET, 0.1F, 100, IRON_NUGGET_GROUP);
        oreSmelting(output, IRON_SMELTABLES, RecipeCategory.MISC, Items.IRON_NUGGET, 0.1F, 200, IRON_NUGGET_GROUP);
        oreBlasting(output, GOLD_SMELTABLES, RecipeCategory.MISC, Items.GOLD_NUGGET, 0.1F, 100, GOLD_NUGGET_GROUP);
        oreSmelting(output, GOLD_SMELTABLES, RecipeCategory.MISC, Items.GOLD_NUGGET, 0.1F, 200, GOLD_NUGGET_GROUP);

        // Each call writes one smithing-table upgrade from a diamond weapon to its netherite form;
        // the upgraded item keeps the base item's data, as smithing transforms do.
        netheriteSmithing(output, ModItems.DIAMOND_BATTLE_AXE.get(), RecipeCategory.COMBAT, ModItems.NETHERITE_BATTLE_AXE.get());
        netheriteSmithing(output, ModItems.DIAMOND_BLADE.get(), RecipeCategory.COMBAT, ModItems.NETHERITE_BLADE.get());
        netheriteSmithing(output, ModItems.DIAMOND_KATANA.get(), RecipeCategory.COMBAT, ModItems.NETHERITE_KATANA.get());
        netheriteSmithing(output, ModItems.DIAMOND_SPEAR.get(), RecipeCategory.COMBAT, ModItems.NETHERITE_SPEAR.get());
        netheriteSmithing(output, ModItems.DIAMOND_WAR_HAMMER.get(), RecipeCategory.COMBAT, ModItems.NETHERITE_WAR_HAMMER.get());
        netheriteSmithing(output, ModItems.DIAMOND_MAGE_STAFF.get(), RecipeCategory.COMBAT, ModItems.NETHERITE_MAGE_STAFF.get());

        // The vanilla chainmail items are the base here, which includes pieces made from the
        // chain-sheet recipes above, since those produce the vanilla items.
        netheriteSmithing(output, Items.CHAINMAIL_BOOTS, RecipeCategory.COMBAT, ModItems.NETHERITE_CHAINMAIL_BOOTS.get());
        netheriteSmithing(output, Items.CHAINMAIL_CHESTPLATE, RecipeCategory.COMBAT, ModItems.NETHERITE_CHAINMAIL_CHESTPLATE.get());
        netheriteSmithing(output, Items.CHAINMAIL_HELMET, RecipeCategory.COMBAT, ModItems.NETHERITE_CHAINMAIL_HELMET.get());
        netheriteSmithing(output, Items.CHAINMAIL_LEGGINGS, RecipeCategory.COMBAT, ModItems.NETHERITE_CHAINMAIL_LEGGINGS.get());

        // Silver ingots in the four corners, crying obsidian on the four edges and an ender eye in
        // the centre.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, ModBlocks.PORTAL_BLOCK.get())
                .pattern("#X#")
                .pattern("XYX")
                .pattern("#X#")
                .define('#', ModItems.SILVER_INGOT.get())
                .define('X', Items.CRYING_OBSIDIAN)
                .define('Y', Items.ENDER_EYE)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.CRYING_OBSIDIAN))
                .save(output);

        // Ender pearls sit in two opposite corners, silver on the four edges and crying obsidian
        // in the middle. Because shaped recipes also match mirrored, the pearls may occupy either
        // diagonal pair.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.PORTAL_STONE.get())
                .pattern(" #Y")
                .pattern("#X#")
                .pattern("Y# ")
                .define('#', ModItems.SILVER_INGOT.get())
                .define('X', Items.CRYING_OBSIDIAN)
                .define('Y', Items.ENDER_PEARL)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.CRYING_OBSIDIAN))
                .save(output);

        // This recipe comes from a separate builder and is saved under an id from
        // MyMod.createResourceLocation instead of a getCustomPacking string. It unlocks once a
        // portal stone is held, which the portal stone recipe above produces.
        PortalStoneDuplicateRecipeBuilder.create()
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ModItems.PORTAL_STONE.get()))
                .save(output, MyMod.createResourceLocation("portal_stone_duplicate"));

        // Six planks, two paper and one emerald. ItemTags.PLANKS lets any plank item fill each X
        // slot, and mixed kinds are accepted because the tag is checked per slot.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, ModBlocks.QUEST_BOARD.get())
                .pattern("XXX")
                .pattern("#Y#")
                .pattern("XXX")
                .define('#', Items.PAPER)
                .define('X', ItemTags.PLANKS)
                .define('Y', Items.EMERALD)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.EMERALD))
                .save(output);

        // Three leather in an arch over one iron ingot in the top two rows. A three-wide pattern
        // needs the crafting table even though it uses only two rows.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, Items.SADDLE)
                .pattern(" # ")
                .pattern("#X#")
                .define('#', Items.LEATHER)
                .define('X', Items.IRON_INGOT)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.LEATHER))
                .save(output, getCustomPacking(getItemName(Items.SADDLE)));

        // Undoing a saddle gives back one leather, under the id
        // "dradavik:leather_breakdown_from_saddle".
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, Items.LEATHER)
                .requires(Items.SADDLE)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.SADDLE))
                .save(output, getCustomPacking(getCustomBreakdownPacking(getItemName(Items.LEATHER), getItemName(Items.SADDLE))));

        // Wall sconces put fuel over a body material in a one-wide column that fits the inventory
        // grid. Ingredient.of(COAL, CHARCOAL) accepts either item in the fuel slot, while the
        // unlock checks the coals item tag rather than those two items.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModBlocks.STONE_WALL_SCONCE.get())
                .pattern("X")
                .pattern("#")
                .define('#', ItemTags.STONE_TOOL_MATERIALS)
                .define('X', Ingredient.of(Items.COAL, Items.CHARCOAL))
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ItemTags.COALS))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModBlocks.COPPER_WALL_SCONCE.get())
                .pattern("X")
                .pattern("#")
                .define('#', Items.COPPER_INGOT)
                .define('X', Ingredient.of(Items.COAL, Items.CHARCOAL))
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.COPPER_INGOT))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModBlocks.IRON_WALL_SCONCE.get())
                .pattern("X")
                .pattern("#")
                .define('#', Items.IRON_INGOT)
                .define('X', Ingredient.of(Items.COAL, Items.CHARCOAL))
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.IRON_INGOT))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModBlocks.GOLD_WALL_SCONCE.get())
                .pattern("X")
                .pattern("#")
                .define('#', Items.GOLD_INGOT)
                .define('X', Ingredient.of(Items.COAL, Items.CHARCOAL))
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.GOLD_INGOT))
                .save(output);

        // Uses the mod's silver ingot as the body, and unlocks on holding that ingot rather than
        // any fuel.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModBlocks.SILVER_WALL_SCONCE.get())
                .pattern("X")
                .pattern("#")
                .define('#', ModItems.SILVER_INGOT.get())
                .define('X', Ingredient.of(Items.COAL, Items.CHARCOAL))
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ModItems.SILVER_INGOT.get()))
                .save(output);

        // Soul variants add a third row holding a soul fire base block under the body. The 1x3
        // column does not fit the 2x2 inventory grid, so these five need a crafting table, and
        // each unlocks on holding any item in that tag.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModBlocks.SOUL_STONE_WALL_SCONCE.get())
                .pattern("X")
                .pattern("#")
                .pattern("Y")
                .define('#', ItemTags.STONE_TOOL_MATERIALS)
                .define('X', Ingredient.of(Items.COAL, Items.CHARCOAL))
                .define('Y', ItemTags.SOUL_FIRE_BASE_BLOCKS)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ItemTags.SOUL_FIRE_BASE_BLOCKS))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModBlocks.SOUL_COPPER_WALL_SCONCE.get())
                .pattern("X")
                .pattern("#")
                .pattern("Y")
                .define('#', Items.COPPER_INGOT)
                .define('X', Ingredient.of(Items.COAL, Items.CHARCOAL))
                .define('Y', ItemTags.SOUL_FIRE_BASE_BLOCKS)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ItemTags.SOUL_FIRE_BASE_BLOCKS))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModBlocks.SOUL_IRON_WALL_SCONCE.get())
                .pattern("X")
                .pattern("#")
                .pattern("Y")
                .define('#', Items.IRON_INGOT)
                .define('X', Ingredient.of(Items.COAL, Items.CHARCOAL))
                .define('Y', ItemTags.SOUL_FIRE_BASE_BLOCKS)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ItemTags.SOUL_FIRE_BASE_BLOCKS))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModBlocks.SOUL_GOLD_WALL_SCONCE.get())
                .pattern("X")
                .pattern("#")
                .pattern("Y")
                .define('#', Items.GOLD_INGOT)
                .define('X', Ingredient.of(Items.COAL, Items.CHARCOAL))
                .define('Y', ItemTags.SOUL_FIRE_BASE_BLOCKS)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ItemTags.SOUL_FIRE_BASE_BLOCKS))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModBlocks.SOUL_SILVER_WALL_SCONCE.get())
                .pattern("X")
                .pattern("#")
                .pattern("Y")
                .define('#', ModItems.SILVER_INGOT.get())
                .define('X', Ingredient.of(Items.COAL, Items.CHARCOAL))
                .define('Y', ItemTags.SOUL_FIRE_BASE_BLOCKS)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ItemTags.SOUL_FIRE_BASE_BLOCKS))
                .save(output);

        // Battle axes place two material on a diagonal from the top-left, with a stick in the
        // bottom-left corner. Each tier from wooden to diamond repeats this exact shape, and the
        // tag-based tiers accept any planks or any stone-tool material item.
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.WOODEN_BATTLE_AXE.get())
                .pattern("X  ")
                .pattern(" X ")
                .pattern("#  ")
                .define('#', Items.STICK)
                .define('X', ItemTags.PLANKS)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ItemTags.PLANKS))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.STONE_BATTLE_AXE.get())
                .pattern("X  ")
                .pattern(" X ")
                .pattern("#  ")
                .define('#', Items.STICK)
                .define('X', ItemTags.STONE_TOOL_MATERIALS)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ItemTags.STONE_TOOL_MATERIALS))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.IRON_BATTLE_AXE.get())
                .pattern("X  ")
                .pattern(" X ")
                .pattern("#  ")
                .define('#', Items.STICK)
                .define('X', Items.IRON_INGOT)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.IRON_INGOT))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.GOLDEN_BATTLE_AXE.get())
                .pattern("X  ")
                .pattern(" X ")
                .pattern("#  ")
                .define('#', Items.STICK)
                .define('X', Items.GOLD_INGOT)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.GOLD_INGOT))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.DIAMOND_BATTLE_AXE.get())
                .pattern("X  ")
                .pattern(" X ")
                .pattern("#  ")
                .define('#', Items.STICK)
                .define('X', Items.DIAMOND)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.DIAMOND))
                .save(output);

        // Blades are a single row: stick, then two material. A one-row, three-wide pattern fits
        // any row of the crafting table but not the 2x2 grid, and mirroring also accepts material,
        // material, stick.
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.WOODEN_BLADE.get())
                .pattern("#XX")
                .define('#', Items.STICK)
                .define('X', ItemTags.PLANKS)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ItemTags.PLANKS))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.STONE_BLADE.get())
                .pattern("#XX")
                .define('#', Items.STICK)
                .define('X', ItemTags.STONE_TOOL_MATERIALS)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ItemTags.STONE_TOOL_MATERIALS))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.IRON_BLADE.get())
                .pattern("#XX")
                .define('#', Items.STICK)
                .define('X', Items.IRON_INGOT)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.IRON_INGOT))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.GOLDEN_BLADE.get())
                .pattern("#XX")
                .define('#', Items.STICK)
                .define('X', Items.GOLD_INGOT)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.GOLD_INGOT))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.DIAMOND_BLADE.get())
                .pattern("#XX")
                .define('#', Items.STICK)
                .define('X', Items.DIAMOND)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.DIAMOND))
                .save(output);

        // Katanas place two material on the rising diagonal with a stick in the bottom-left. The
        // mirrored battle axe moves its stick to the bottom-right, so the two weapons never match
        // the same grid.
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.WOODEN_KATANA.get())
                .pattern("  X")
                .pattern(" X ")
                .pattern("#  ")
                .define('#', Items.STICK)
                .define('X', ItemTags.PLANKS)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ItemTags.PLANKS))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.STONE_KATANA.get())
                .pattern("  X")
                .pattern(" X ")
                .pattern("#  ")
                .define('#', Items.STICK)
                .define('X', ItemTags.STONE_TOOL_MATERIALS)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ItemTags.STONE_TOOL_MATERIALS))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.IRON_KATANA.get())
                .pattern("  X")
                .pattern(" X ")
                .pattern("#  ")
                .define('#', Items.STICK)
                .define('X', Items.IRON_INGOT)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.IRON_INGOT))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.GOLDEN_KATANA.get())
                .pattern("  X")
                .pattern(" X ")
                .pattern("#  ")
                .define('#', Items.STICK)
                .define('X', Items.GOLD_INGOT)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.GOLD_INGOT))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.DIAMOND_KATANA.get())
                .pattern("  X")
                .pattern(" X ")
                .pattern("#  ")
                .define('#', Items.STICK)
                .define('X', Items.DIAMOND)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.DIAMOND))
                .save(output);

        // Spears put two material at the top right, then a stick in the centre and another in the
        // bottom-left, so each spear costs two sticks.
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.WOODEN_SPEAR.get())
                .pattern(" XX")
                .pattern(" # ")
                .pattern("#  ")
                .define('#', Items.STICK)
                .define('X', ItemTags.PLANKS)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ItemTags.PLANKS))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.STONE_SPEAR.get())
                .pattern(" XX")
                .pattern(" # ")
                .pattern("#  ")
                .define('#', Items.STICK)
                .define('X', ItemTags.STONE_TOOL_MATERIALS)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ItemTags.STONE_TOOL_MATERIALS))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.IRON_SPEAR.get())
                .pattern(" XX")
                .pattern(" # ")
                .pattern("#  ")
                .define('#', Items.STICK)
                .define('X', Items.IRON_INGOT)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.IRON_INGOT))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.GOLDEN_SPEAR.get())
                .pattern(" XX")
                .pattern(" # ")
                .pattern("#  ")
                .define('#', Items.STICK)
                .define('X', Items.GOLD_INGOT)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.GOLD_INGOT))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.DIAMOND_SPEAR.get())
                .pattern(" XX")
                .pattern(" # ")
                .pattern("#  ")
                .define('#', Items.STICK)
                .define('X', Items.DIAMOND)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.DIAMOND))
                .save(output);

        // War hammers put material at top centre and centre right, with two sticks running from
        // the centre down to the bottom-left.
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.WOODEN_WAR_HAMMER.get())
                .pattern(" X ")
                .pattern(" #X")
                .pattern("#  ")
                .define('#', Items.STICK)
                .define('X', ItemTags.PLANKS)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ItemTags.PLANKS))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.STONE_WAR_HAMMER.get())
                .pattern(" X ")
                .pattern(" #X")
                .pattern("#  ")
                .define('#', Items.STICK)
                .define('X', ItemTags.STONE_TOOL_MATERIALS)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ItemTags.STONE_TOOL_MATERIALS))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.IRON_WAR_HAMMER.get())
                .pattern(" X ")
                .pattern(" #X")
                .pattern("#  ")
                .define('#', Items.STICK)
                .define('X', Items.IRON_INGOT)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.IRON_INGOT))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.GOLDEN_WAR_HAMMER.get())
                .pattern(" X ")
                .pattern(" #X")
                .pattern("#  ")
                .define('#', Items.STICK)
                .define('X', Items.GOLD_INGOT)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.GOLD_INGOT))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.DIAMOND_WAR_HAMMER.get())
                .pattern(" X ")
                .pattern(" #X")
                .pattern("#  ")
                .define('#', Items.STICK)
                .define('X', Items.DIAMOND)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.DIAMOND))
                .save(output);

        // A bundle sits in the centre, shulker shells above and below, and ender pearls left and
        // right. The bundle slot takes the vanilla bundle, which the bundle recipe earlier in this
        // method also produces.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.SHULKER_BUNDLE.get())
                .pattern(" X ")
                .pattern("Y#Y")
                .pattern(" X ")
                .define('#', Items.BUNDLE)
                .define('X', Items.SHULKER_SHELL)
                .define('Y', Items.ENDER_PEARL)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.SHULKER_SHELL))
                .save(output);

        // Inherited helper: one smooth stone gives one chiseled block in the stonecutter.
        stonecutterResultFromBase(output, RecipeCategory.BUILDING_BLOCKS, ModBlocks.CHISELED_SMOOTH_STONE_BLOCK.get(), Blocks.SMOOTH_STONE);

        // Mage staffs put material in the top-right and bottom-left corners with a stick in the
        // centre, so each takes two material and one stick; the mirrored form with the other two
        // corners matches too.
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.WOODEN_MAGE_STAFF.get())
                .pattern("  X")
                .pattern(" # ")
                .pattern("X  ")
                .define('#', Items.STICK)
                .define('X', ItemTags.PLANKS)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ItemTags.PLANKS))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.STONE_MAGE_STAFF.get())
                .pattern("  X")
                .pattern(" # ")
                .pattern("X  ")
                .define('#', Items.STICK)
                .define('X', ItemTags.STONE_TOOL_MATERIALS)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(ItemTags.STONE_TOOL_MATERIALS))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.IRON_MAGE_STAFF.get())
                .pattern("  X")
                .pattern(" # ")
                .pattern("X  ")
                .define('#', Items.STICK)
                .define('X', Items.IRON_INGOT)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.IRON_INGOT))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.GOLDEN_MAGE_STAFF.get())
                .pattern("  X")
                .pattern(" # ")
                .pattern("X  ")
                .define('#', Items.STICK)
                .define('X', Items.GOLD_INGOT)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.GOLD_INGOT))
                .save(output);

        // The diamond staff is also the base of the netherite staff smithing upgrade written
        // earlier in this method.
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.DIAMOND_MAGE_STAFF.get())
                .pattern("  X")
                .pattern(" # ")
                .pattern("X  ")
                .define('#', Items.STICK)
                .define('X', Items.DIAMOND)
                .unlockedBy(HAS_PRIMARY_INGREDIENT, has(Items.DIAMOND))
                .save(output);
    }

    /**
     * Writes one blasting recipe per ingredient, and an empty list writes nothing. Example id:
     * "dradavik:silver_ingot_from_blasting_raw_silver", unlocked by the criterion "has_raw_silver".
     * Being static, this hides any inherited helper with the same parameters, so only calls in
     * this class use it.
     */
    protected static void oreBlasting(RecipeOutput output, List<ItemLike> pIngredients, RecipeCategory pCategory, ItemLike pResult, float pExperience, int pCookingTime, String pGroup) {
        for (ItemLike ingredient : pIngredients) {
            // The id is assembled as the prefixed result name, then the furnace marker, then the
            // ingredient name. Two entries holding the same item in one list would therefore
            // produce the same id.
            SimpleCookingRecipeBuilder.blasting(Ingredient.of(ingredient), pCategory, pResult, pExperience, pCookingTime).group(pGroup).unlockedBy(RecipeProvider.getHasName(ingredient), has(ingredient)).save(output, getCustomPacking(getItemName(pResult)) + "_from_blasting_" + getItemName(ingredient));
        }

    }

    /**
     * Furnace counterpart of oreBlasting with the same loop, naming and unlock rule. Only the
     * builder and the "_from_smelting_" marker differ, so the two helpers never produce the same
     * id for one result and ingredient, and an empty list writes nothing.
     */
    protected static void oreSmelting(RecipeOutput output, List<ItemLike> pIngredients, RecipeCategory pCategory, ItemLike pResult, float pExperience, int pCookingTime, String pGroup) {
        for (ItemLike ingredient : pIngredients) {
            SimpleCookingRecipeBuilder.smelting(Ingredient.of(ingredient), pCategory, pResult, pExperience, pCookingTime).group(pGroup).unlockedBy(RecipeProvider.getHasName(ingredient), has(ingredient)).save(output, getCustomPacking(getItemName(pResult)) + "_from_smelting_" + getItemName(ingredient));
        }

    }

    /**
     * Example: beef stew from a brown mushroom gives "dradavik:beef_stew_from_brown_mushroom". Being
     * static, this hides rather than overrides any inherited method with the same signature. Only
     * calls written in this class get the prefixed name.
     */
    protected static String getConversionRecipeName(ItemLike result, ItemLike ingredient) {
        // getItemName reads the item's registry path, so only the leading result part carries the
        // namespace, and the ingredient path is appended as a plain suffix.
        return getCustomPacking(getItemName(result)) + "_from_" + getItemName(ingredient);
    }

    /**
     * Builds only the path, for example "flint_breakdown_from_gravel"; callers wrap the result in
     * getCustomPacking to get a full namespaced id.
     */
    private static String getCustomBreakdownPacking(String resultName, String baseName) {
        return resultName + "_breakdown_from_" + baseName;
    }

    /**
     * Template, base and addition go in that order. The netherite ingot is the addition and also
     * the only unlock condition. Example id: "dradavik:netherite_blade_smithing", so each result
     * item can be passed here only once.
     */
    protected static void netheriteSmithing(RecipeOutput output, Item sourceItem, RecipeCategory category, Item resultItem) {
        // Each slot is a single-item Ingredient, so the template, the exact base item and a
        // netherite ingot must all be present. The output is one resultItem.
        SmithingTransformRecipeBuilder.smithing(Ingredient.of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE), Ingredient.of(sourceItem), Ingredient.of(Items.NETHERITE_INGOT), category, resultItem)
                .unlocks("has_netherite_ingot", has(Items.NETHERITE_INGOT))
                .save(output, getCustomPacking(getItemName(resultItem)) + "_smithing");
    }
}
