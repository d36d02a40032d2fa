// Stand-in for Minecraft's Items: the vanilla items this mod names.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = block(Blocks.AIR);
    public static final Item STONE = block(Blocks.STONE);
    public static final Item SMOOTH_STONE = block(Blocks.SMOOTH_STONE);
    public static final Item OBSIDIAN = block(Blocks.OBSIDIAN);
    public static final Item IRON_ORE = block(Blocks.IRON_ORE);
    public static final Item IRON_BLOCK = block(Blocks.IRON_BLOCK);
    public static final Item RAW_IRON_BLOCK = block(Blocks.RAW_IRON_BLOCK);
    public static final Item CRAFTING_TABLE = block(Blocks.CRAFTING_TABLE);
    /**
     * The game registers the red bed as a BedItem that stacks to 1. Here it is a plain BlockItem
     * with default properties.
     */
    public static final Item RED_BED = block(Blocks.RED_BED);
    /**
     * In the game, andesite, bell, cobblestone, cobbled deepslate, crying obsidian, dandelion,
     * diorite, granite, gravel, netherrack, poppy and both mushrooms are BlockItems of their
     * blocks. In this stub they are plain Items tied to no block.
     */
    public static final Item ANDESITE = register("andesite", new Item.Properties());
    /**
     * Baked potato, carrot, cooked beef, rotten flesh and spider eye carry food properties in the
     * game. Here they are registered with default properties.
     */
    public static final Item BAKED_POTATO = register("baked_potato", new Item.Properties());
    public static final Item BELL = register("bell", new Item.Properties());
    public static final Item BONE = register("bone", new Item.Properties());
    public static final Item BOWL = register("bowl", new Item.Properties());
    public static final Item BROWN_MUSHROOM = register("brown_mushroom", new Item.Properties());
    public static final Item CARROT = register("carrot", new Item.Properties());
    public static final Item CHARCOAL = register("charcoal", new Item.Properties());
    public static final Item COAL = register("coal", new Item.Properties());
    public static final Item COBBLED_DEEPSLATE = register("cobbled_deepslate", new Item.Properties());
    public static final Item COBBLESTONE = register("cobblestone", new Item.Properties());
    public static final Item COOKED_BEEF = register("cooked_beef", new Item.Properties());
    public static final Item COPPER_INGOT = register("copper_ingot", new Item.Properties());
    public static final Item CRYING_OBSIDIAN = register("crying_obsidian", new Item.Properties());
    public static final Item DANDELION = register("dandelion", new Item.Properties());
    public static final Item DIAMOND = register("diamond", new Item.Properties());
    public static final Item DIORITE = register("diorite", new Item.Properties());
    public static final Item EMERALD = register("emerald", new Item.Properties());
    /**
     * The game's eye of ender and ender pearl are EnderEyeItem and EnderpearlItem, each with its
     * own throwing behaviour. Both are plain Items here, and the pearl keeps only its stack size
     * of 16.
     */
    public static final Item ENDER_EYE = register("ender_eye", new Item.Properties());
    public static final Item ENDER_PEARL = register("ender_pearl", new Item.Properties().stacksTo(16));
    public static final Item FLINT = register("flint", new Item.Properties());
    public static final Item GOLD_INGOT = register("gold_ingot", new Item.Properties());
    public static final Item GOLD_NUGGET = register("gold_nugget", new Item.Properties());
    public static final Item GRANITE = register("granite", new Item.Properties());
    public static final Item GRAVEL = register("gravel", new Item.Properties());
    public static final Item GUNPOWDER = register("gunpowder", new Item.Properties());
    public static final Item IRON_INGOT = register("iron_ingot", new Item.Properties());
    public static final Item IRON_NUGGET = register("iron_nugget", new Item.Properties());
    public static final Item LEATHER = register("leather", new Item.Properties());
    /**
     * The game makes the netherite ingot fire resistant. Here it gets default properties.
     */
    public static final Item NETHERITE_INGOT = register("netherite_ingot", new Item.Properties());
    public static final Item NETHERITE_UPGRADE_SMITHING_TEMPLATE = register("netherite_upgrade_smithing_template", new Item.Properties());
    public static final Item NETHERRACK = register("netherrack", new Item.Properties());
    public static final Item PAPER = register("paper", new Item.Properties());
    public static final Item PHANTOM_MEMBRANE = register("phantom_membrane", new Item.Properties());
    public static final Item POPPY = register("poppy", new Item.Properties());
    public static final Item REDSTONE = register("redstone", new Item.Properties());
    public static final Item RED_MUSHROOM = register("red_mushroom", new Item.Properties());
    public static final Item ROTTEN_FLESH = register("rotten_flesh", new Item.Properties());
    public static final Item SHULKER_SHELL = register("shulker_shell", new Item.Properties());
    public static final Item SPIDER_EYE = register("spider_eye", new Item.Properties());
    public static final Item STICK = register("stick", new Item.Properties());
    public static final Item STRING = register("string", new Item.Properties());
    /**
     * In the game horse armor is an AnimalArmorItem and the saddle a SaddleItem. Here they are
     * plain Items that keep only the stack size of 1.
     */
    public static final Item DIAMOND_HORSE_ARMOR = register("diamond_horse_armor", new Item.Properties().stacksTo(1));
    public static final Item GOLDEN_HORSE_ARMOR = register("golden_horse_armor", new Item.Properties().stacksTo(1));
    public static final Item IRON_HORSE_ARMOR = register("iron_horse_armor", new Item.Properties().stacksTo(1));
    public static final Item SADDLE = register("saddle", new Item.Properties().stacksTo(1));
    public static final Item BUNDLE = register("bundle", new BundleItem(new Item.Properties().stacksTo(1)));
    public static final Item LEATHER_HELMET = armor("leather_helmet", ArmorMaterials.LEATHER, ArmorItem.Type.HELMET);
    public static final Item LEATHER_CHESTPLATE = armor("leather_chestplate", ArmorMaterials.LEATHER, ArmorItem.Type.CHESTPLATE);
    public static final Item LEATHER_LEGGINGS = armor("leather_leggings", ArmorMaterials.LEATHER, ArmorItem.Type.LEGGINGS);
    public static final Item LEATHER_BOOTS = armor("leather_boots", ArmorMaterials.LEATHER, ArmorItem.Type.BOOTS);
    public static final Item CHAINMAIL_HELMET = armor("chainmail_helmet", ArmorMaterials.CHAIN, ArmorItem.Type.HELMET);
    public static final Item CHAINMAIL_CHESTPLATE = armor("chainmail_chestplate", ArmorMaterials.CHAIN, ArmorItem.Type.CHESTPLATE);
    public static final Item CHAINMAIL_LEGGINGS = armor("chainmail_leggings", ArmorMaterials.CHAIN, ArmorItem.Type.LEGGINGS);
    public static final Item CHAINMAIL_BOOTS = armor("chainmail_boots", ArmorMaterials.CHAIN, ArmorItem.Type.BOOTS);
    public static final Item IRON_HELMET = armor("iron_helmet", ArmorMaterials.IRON, ArmorItem.Type.HELMET);
    public static final Item IRON_CHESTPLATE = armor("iron_chestplate", ArmorMaterials.IRON, ArmorItem.Type.CHESTPLATE);
    public static final Item IRON_LEGGINGS = armor("iron_leggings", ArmorMaterials.IRON, ArmorItem.Type.LEGGINGS);
    public static final Item IRON_BOOTS = armor("iron_boots", ArmorMaterials.IRON, ArmorItem.Type.BOOTS);
    public static final Item GOLDEN_HELMET = armor("golden_helmet", ArmorMaterials.GOLD, ArmorItem.Type.HELMET);
    public static final Item GOLDEN_CHESTPLATE = armor("golden_chestplate", ArmorMaterials.GOLD, ArmorItem.Type.CHESTPLATE);
    public static final Item GOLDEN_LEGGINGS = armor("golden_leggings", ArmorMaterials.GOLD, ArmorItem.Type.LEGGINGS);
    public static final Item GOLDEN_BOOTS = armor("golden_boots", ArmorMaterials.GOLD, ArmorItem.Type.BOOTS);
    public static final Item DIAMOND_HELMET = armor("diamond_helmet", ArmorMaterials.DIAMOND, ArmorItem.Type.HELMET);
    public static final Item DIAMOND_CHESTPLATE = armor("diamond_chestplate", ArmorMaterials.DIAMOND, ArmorItem.Type.CHESTPLATE);
    public static final Item DIAMOND_LEGGINGS = armor("diamond_leggings", ArmorMaterials.DIAMOND, ArmorItem.Type.LEGGINGS);
    public static final Item DIAMOND_BOOTS = armor("diamond_boots", ArmorMaterials.DIAMOND, ArmorItem.Type.BOOTS);
    public static final Item NETHERITE_HELMET = armor("netherite_helmet", ArmorMaterials.NETHERITE, ArmorItem.Type.HELMET);
    public static final Item NETHERITE_CHESTPLATE = armor("netherite_chestplate", ArmorMaterials.NETHERITE, ArmorItem.Type.CHESTPLATE);
    public static final Item NETHERITE_LEGGINGS = armor("netherite_leggings", ArmorMaterials.NETHERITE, ArmorItem.Type.LEGGINGS);
    public static final Item NETHERITE_BOOTS = armor("netherite_boots", ArmorMaterials.NETHERITE, ArmorItem.Type.BOOTS);
    public static final Item TURTLE_HELMET = armor("turtle_helmet", ArmorMaterials.TURTLE, ArmorItem.Type.HELMET);

    private static Item block(Block block) {
        return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties()));
    }

    private static Item armor(String name, Holder<ArmorMaterial> material, ArmorItem.Type type) {
        return register(name, new ArmorItem(material, type, new Item.Properties()));
    }

    private static Item register(String name, Item.Properties properties) {
        return register(name, new Item(properties));
    }

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item);
    }
}
