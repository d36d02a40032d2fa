/*
 * Generates the item model JSON files for the mod's items and item-form blocks during data
 * generation. registerModels calls one helper per entry. Each helper picks a parent model (the
 * flat vanilla item/generated, the tool-like item/handheld, a mod throwing-knife template, or the
 * block's own model) and points layer0 at a texture named after the registry path. The armor
 * helper also writes one trimmed variant per entry of ARMOR_TRIMS and attaches each to the base
 * model as a trim_type override. Any model that an override looks up through getExistingFile is
 * built earlier in the same run, so the order of these calls matters.
 */
package com.dradavik.mymod.datagen;

import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.block.ModBlocks;
import com.dradavik.mymod.datagen.models.ArmorTrimInfo;
import com.dradavik.mymod.datagen.models.ArmorTrimInfos;
import com.dradavik.mymod.item.ModItems;

import java.util.List;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.ItemModelBuilder;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;

public class ModItemModelProvider extends ItemModelProvider {

    /**
     * Ten trim materials, which armorWithTrim walks in this order. The game uses the last override
     * whose trim_type threshold the item's value reaches, so each trim only resolves to its own
     * model when this order follows ascending predicate values.
     */
    private static final List<ArmorTrimInfo> ARMOR_TRIMS = List.of(ArmorTrimInfos.QUARTZ, ArmorTrimInfos.IRON,
            ArmorTrimInfos.NETHERITE, ArmorTrimInfos.REDSTONE, ArmorTrimInfos.COPPER, ArmorTrimInfos.GOLD,
            ArmorTrimInfos.EMERALD, ArmorTrimInfos.DIAMOND, ArmorTrimInfos.LAPIS,
            ArmorTrimInfos.AMETHYST);

    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        // Models generated here are written under the "dradavik" namespace.
        super(output, "dradavik", existingFileHelper);
    }

    /**
     * Each call writes one model named after the item or block path, so every entry listed here
     * needs a matching texture (or, for QUEST_BOARD, a block model) to exist in the mod's
     * resources.
     */
    @Override
    protected void registerModels() {
        simpleItem(ModItems.BEEF_STEW);
        simpleItem(ModItems.CHAIN_SHEET);
        simpleItemFromBlock(ModBlocks.COPPER_WALL_SCONCE);
        simpleHandheld(ModItems.DIAMOND_BATTLE_AXE);
        simpleHandheld(ModItems.DIAMOND_BLADE);
        simpleHandheld(ModItems.DIAMOND_KATANA);
        simpleHandheld(ModItems.DIAMOND_SPEAR);
        simpleHandheld(ModItems.DIAMOND_WAR_HAMMER);
        throwingKnife(ModItems.FLINT_THROWING_KNIFE);
        simpleItem(ModItems.FRIEND_RADAR);
        simpleItemFromBlock(ModBlocks.GOLD_WALL_SCONCE);
        simpleHandheld(ModItems.GOLDEN_BATTLE_AXE);
        simpleHandheld(ModItems.GOLDEN_BLADE);
        simpleHandheld(ModItems.GOLDEN_KATANA);
        simpleHandheld(ModItems.GOLDEN_SPEAR);
        simpleHandheld(ModItems.GOLDEN_WAR_HAMMER);
        simpleHandheld(ModItems.IRON_BATTLE_AXE);
        simpleHandheld(ModItems.IRON_BLADE);
        simpleHandheld(ModItems.IRON_KATANA);
        simpleHandheld(ModItems.IRON_SPEAR);
        simpleItemFromBlock(ModBlocks.IRON_WALL_SCONCE);
        simpleHandheld(ModItems.IRON_WAR_HAMMER);
        throwingKnife(ModItems.IRON_THROWING_KNIFE);
        simpleHandheld(ModItems.NETHERITE_BATTLE_AXE);
        simpleHandheld(ModItems.NETHERITE_BLADE);
        simpleHandheld(ModItems.NETHERITE_KATANA);
        simpleHandheld(ModItems.NETHERITE_SPEAR);
        simpleHandheld(ModItems.NETHERITE_WAR_HAMMER);
        armorWithTrim(ModItems.NETHERITE_CHAINMAIL_BOOTS, ModItems.NETHERITE_CHAINMAIL_CHESTPLATE,
                ModItems.NETHERITE_CHAINMAIL_HELMET, ModItems.NETHERITE_CHAINMAIL_LEGGINGS);
        throwingKnife(ModItems.OBSIDIAN_THROWING_KNIFE);
        simpleHandheld(ModItems.PORTAL_STONE);
        simpleBlock(ModBlocks.QUEST_BOARD);
        simpleHandheld(ModItems.QUEST_EASY);
        simpleHandheld(ModItems.RAW_SILVER);
        simpleItem(ModItems.SILVER_INGOT);
        simpleItem(ModItems.SILVER_NUGGET);
        simpleItemFromBlock(ModBlocks.SILVER_WALL_SCONCE);
        simpleItemFromBlock(ModBlocks.SOUL_COPPER_WALL_SCONCE);
        simpleItemFromBlock(ModBlocks.SOUL_GOLD_WALL_SCONCE);
        simpleItemFromBlock(ModBlocks.SOUL_IRON_WALL_SCONCE);
        simpleItemFromBlock(ModBlocks.SOUL_SILVER_WALL_SCONCE);
        simpleItemFromBlock(ModBlocks.SOUL_STONE_WALL_SCONCE);
        simpleHandheld(ModItems.STONE_BATTLE_AXE);
        simpleHandheld(ModItems.STONE_BLADE);
        simpleHandheld(ModItems.STONE_KATANA);
        simpleHandheld(ModItems.STONE_SPEAR);
        simpleItemFromBlock(ModBlocks.STONE_WALL_SCONCE);
        simpleHandheld(ModItems.STONE_WAR_HAMMER);
        simpleHandheld(ModItems.WOODEN_BATTLE_AXE);
        simpleHandheld(ModItems.WOODEN_BLADE);
        simpleHandheld(ModItems.WOODEN_KATANA);
        simpleHandheld(ModItems.WOODEN_SPEAR);
        simpleHandheld(ModItems.WOODEN_WAR_HAMMER);
        simpleHandheld(ModItems.WOODEN_MAGE_STAFF);
        simpleHandheld(ModItems.STONE_MAGE_STAFF);
        simpleHandheld(ModItems.IRON_MAGE_STAFF);
        simpleHandheld(ModItems.GOLDEN_MAGE_STAFF);
        simpleHandheld(ModItems.DIAMOND_MAGE_STAFF);
        simpleHandheld(ModItems.NETHERITE_MAGE_STAFF);
        simpleItem(ModItems.MAGIC_BOLT);
        // The filled variant is written first under its own name with the shulker_bundle_filled
        // texture, so the override below can look it up with getExistingFile.
        withExistingParent(MyMod.createResourceLocation("shulker_bundle_filled").toString(),
                "item/generated").texture("layer0", MyMod.createResourceLocation("item/shulker_bundle_filled"));
        // An override applies when the item's filled property is at least the threshold. With
        // 0.0000001, any positive value such as 1.0 shows the filled model, while exactly 0 keeps
        // the plain texture.
        simpleItem(ModItems.SHULKER_BUNDLE).override()
                .predicate(MyMod.createResourceLocation("filled"), 0.0000001f)
                .model(getExistingFile(MyMod.createResourceLocation("shulker_bundle_filled")));
    }

    /**
     * Shared by the single-texture helpers below. The model file takes the item's registry path as
     * its name, and layer0 points at item/<path> in the mod's textures; only the parent differs
     * between them.
     */
    private ItemModelBuilder itemWithParent(DeferredItem<Item> item, ResourceLocation parent) {
        return withExistingParent(item.getId().getPath(), parent)
                .texture("layer0", MyMod.createResourceLocation("item/" + item.getId().getPath()));
    }

    private ItemModelBuilder simpleItem(DeferredItem<Item> item) {
        return itemWithParent(item, ResourceLocation.withDefaultNamespace("item/generated"));
    }

    /**
     * item/handheld shows the texture angled like a vanilla tool when held, unlike the flat
     * item/generated.
     */
    private ItemModelBuilder simpleHandheld(DeferredItem<Item> item) {
        return itemWithParent(item, ResourceLocation.withDefaultNamespace("item/handheld"));
    }

    /**
     * The template parent must already exist as a model resource, because withExistingParent looks
     * it up through the ExistingFileHelper.
     */
    private ItemModelBuilder throwingKnife(DeferredItem<Item> item) {
        return itemWithParent(item, MyMod.createResourceLocation("item/template_throwing_knife"));
    }

    /**
     * Gives a block a flat inventory icon from an item/<path> texture instead of rendering its
     * block model.
     */
    private ItemModelBuilder simpleItemFromBlock(DeferredBlock<Block> block) {
        return withExistingParent(block.getId().getPath(),
                ResourceLocation.withDefaultNamespace("item/generated")).texture("layer0",
                MyMod.createResourceLocation("item/" + block.getId().getPath()));
    }

    /**
     * Adds no textures: the item inherits block/<path>, which must already exist as a block model.
     */
    private ItemModelBuilder simpleBlock(DeferredBlock<Block> block) {
        return withExistingParent(block.getId().getPath(),
                MyMod.createResourceLocation("block/" + block.getId().getPath()));
    }

    /**
     * Builds one trimmed variant. Its name is the armor path plus the trim suffix, layer0 is the
     * plain armor texture, and layer1 is the vanilla-namespace trim texture from trimTexturePath,
     * drawn on top of the armor.
     */
    private ItemModelBuilder generateArmorTrimModel(DeferredItem<Item> armor, String trimSuffix,
                                                    String trimTexturePath) {
        return withExistingParent(armor.getId().getPath() + trimSuffix,
                ResourceLocation.withDefaultNamespace("item/generated")).texture("layer0",
                MyMod.createResourceLocation("item/" + armor.getId().getPath())).texture("layer1",
                ResourceLocation.withDefaultNamespace(trimTexturePath));
    }

    /**
     * Writes the four plain armor models, then, for every trim, writes four trimmed models and
     * adds each one as an override on its piece. With ten trims, that comes to 40 trimmed models
     * and 40 overrides.
     */
    private void armorWithTrim(DeferredItem<Item> boots, DeferredItem<Item> chestPlate, DeferredItem<Item> helmet,
                               DeferredItem<Item> leggings) {
        // These item/-prefixed paths are how the trimmed models are found again, because an item
        // model named <path><suffix> is stored under the item folder.
        String bootsBaseName = "item/" + boots.getId().getPath();
        String chestplateBaseName = "item/" + chestPlate.getId().getPath();
        String helmetBaseName = "item/" + helmet.getId().getPath();
        String leggingsBaseName = "item/" + leggings.getId().getPath();
        ItemModelBuilder bootsBuilder = simpleItem(boots);
        ItemModelBuilder chestPlateBuilder = simpleItem(chestPlate);
        ItemModelBuilder helmetBuilder = simpleItem(helmet);
        ItemModelBuilder leggingsBuilder = simpleItem(leggings);

        // Within each pass, the trimmed models are written before the overrides that reference
        // them, so getExistingFile can find them.
        for (ArmorTrimInfo info : ARMOR_TRIMS) {
            final String suffix = info.getPredicateModelSuffix();
            final float value = info.getPredicateValue();
            generateArmorTrimModel(boots, info.getPredicateModelSuffix(), info.getTrimPath(ArmorItem.Type.BOOTS));
            generateArmorTrimModel(chestPlate, suffix, info.getTrimPath(ArmorItem.Type.CHESTPLATE));
            generateArmorTrimModel(helmet, suffix, info.getTrimPath(ArmorItem.Type.HELMET));
            generateArmorTrimModel(leggings, suffix, info.getTrimPath(ArmorItem.Type.LEGGINGS));
            // Matches when trim_type is at least value. override() opens a nested builder and
            // end() returns the piece's builder, so the reassignment keeps the same builder.
            bootsBuilder = bootsBuilder.override()
                    .model(getExistingFile(MyMod.createResourceLocation(bootsBaseName + suffix)))
                    .predicate(ResourceLocation.withDefaultNamespace("trim_type"), value).end();
            chestPlateBuilder = chestPlateBuilder.override()
                    .model(getExistingFile(MyMod.createResourceLocation(chestplateBaseName + suffix)))
                    .predicate(ResourceLocation.withDefaultNamespace("trim_type"), value).end();
            helmetBuilder = helmetBuilder.override()
                    .model(getExistingFile(MyMod.createResourceLocation(helmetBaseName + suffix)))
                    .predicate(ResourceLocation.withDefaultNamespace("trim_type"), value).end();
            leggingsBuilder = leggingsBuilder.override()
                    .model(getExistingFile(MyMod.createResourceLocation(leggingsBaseName + suffix)))
                    .predicate(ResourceLocation.withDefaultNamespace("trim_type"), value).end();
        }
    }
}
