/*
 * Declares the mod's items through one NeoForge deferred register, with each public field a
 * DeferredItem handle that other code uses to reach its item. Each entry passes a supplier rather
 * than a finished item, so no item object is built until the register fires on the event bus, and
 * a handle cannot yield its item before then. The weapon families repeat one item class across the
 * six vanilla Tiers, while the knives, staffs, food, radar, armour and bundle set their own
 * properties or constructor arguments. The shulker bundle has a stack limit of 1, passes 256 to
 * SizedBundleItem, and carries SizedBundleContents.EMPTY as its default component, so every
 * freshly made stack starts with no stored contents. register(IEventBus) must run once during mod
 * setup, or none of these items will exist in the game.
 */
package com.dradavik.mymod.item;

import com.dradavik.mymod.entity.classes.Projectiles;
import com.dradavik.mymod.item.classes.QuestLogItem;
import com.dradavik.mymod.item.classes.SizedBundleItem;
import com.dradavik.mymod.item.components.SizedBundleContents;
import com.dradavik.mymod.item.custom.BattleAxeItem;
import com.dradavik.mymod.item.custom.BladeItem;
import com.dradavik.mymod.item.custom.FriendRadarItem;
import com.dradavik.mymod.item.custom.KatanaItem;
import com.dradavik.mymod.item.custom.PortalStoneItem;
import com.dradavik.mymod.item.custom.ProjectileStaffItem;
import com.dradavik.mymod.item.custom.SpearItem;
import com.dradavik.mymod.item.custom.SunlightSpearItem;
import com.dradavik.mymod.item.custom.ThrowingKnifeItem;
import com.dradavik.mymod.item.custom.WarHammerItem;
import com.dradavik.mymod.item.food.ModFoods;
import com.dradavik.mymod.quests.QuestTiers;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state. Loading the class runs every field initialiser in source order, which
 * creates the register and queues each entry. Calling the static register method therefore loads
 * the class and queues all entries before they are attached to the bus. A field added later in the
 * file is queued the same way, with no other wiring needed beyond its assets.
 */
public class ModItems {
    /**
     * Every item here is registered under the "dradavik" namespace, so each name below becomes the
     * id dradavik:<name>. Models, textures, recipes and language entries must use that same path.
     * Names must be unique within this register, since registering the same name twice throws
     * while this class is initialising.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("dradavik");

    /**
     * The three throwing knives use the same ThrowingKnifeItem class and the same stack limit of
     * 16, down from the default of 64. They differ only in the integer second argument: 3 for
     * flint, 6 for iron and 10 for obsidian. ThrowingKnifeItem alone decides what that number
     * controls.
     */
    public static final DeferredItem<Item> IRON_THROWING_KNIFE = ITEMS.register(
            "iron_throwing_knife",
            () -> new ThrowingKnifeItem(
                    new Item.Properties().stacksTo(16),
                    6));

    /**
     * Same as the iron knife except for the constructor value, so any change to the shared
     * properties must be made in all three entries.
     */
    public static final DeferredItem<Item> FLINT_THROWING_KNIFE = ITEMS.register(
            "flint_throwing_knife",
            () -> new ThrowingKnifeItem(
                    new Item.Properties().stacksTo(16),
                    3));

    /**
     * Each supplier builds its own ThrowingKnifeItem, so changing 10 here affects only the
     * obsidian knife.
     */
    public static final DeferredItem<Item> OBSIDIAN_THROWING_KNIFE = ITEMS.register(
            "obsidian_throwing_knife",
            () -> new ThrowingKnifeItem(
                    new Item.Properties().stacksTo(16),
                    10));

    /**
     * A plain Item, so its eating behaviour comes entirely from the food properties in
     * ModFoods.BEEF_STEW. The stack limit of 1 means each stew takes up its own inventory slot.
     */
    public static final DeferredItem<Item> BEEF_STEW = ITEMS.register(
            "beef_stew",
            () -> new Item(new Item.Properties()
                    .stacksTo(1)
                    .food(ModFoods.BEEF_STEW)));

    /**
     * The radar cannot stack, and 600 goes to FriendRadarItem's constructor, where its meaning is
     * defined.
     */
    public static final DeferredItem<Item> FRIEND_RADAR = ITEMS.register("friend_radar",
            () -> new FriendRadarItem(new Item.Properties().stacksTo(1), 600));

    // --- BEGIN KATANAS ---
    public static final DeferredItem<Item> WOODEN_KATANA = ITEMS.register("wooden_katana",
            () -> new KatanaItem(Tiers.WOOD, new Item.Properties()));
    /**
     * Within each weapon family only the Tier argument changes. The Item.Properties are left at
     * their defaults, so any per-material differences come from how the weapon class uses the
     * tier.
     */
    public static final DeferredItem<Item> STONE_KATANA = ITEMS.register("stone_katana",
            () -> new KatanaItem(Tiers.STONE, new Item.Properties()));
    public static final DeferredItem<Item> GOLDEN_KATANA = ITEMS.register("golden_katana",
            () -> new KatanaItem(Tiers.GOLD, new Item.Properties()));
    public static final DeferredItem<Item> IRON_KATANA = ITEMS.register("iron_katana",
            () -> new KatanaItem(Tiers.IRON, new Item.Properties()));
    public static final DeferredItem<Item> DIAMOND_KATANA = ITEMS.register("diamond_katana",
            () -> new KatanaItem(Tiers.DIAMOND, new Item.Properties()));
    /**
     * Unlike the netherite chainmail armour further down, none of the netherite weapons call
     * fireResistant() on their properties here.
     */
    public static final DeferredItem<Item> NETHERITE_KATANA = ITEMS.register("netherite_katana",
            () -> new KatanaItem(Tiers.NETHERITE, new Item.Properties()));
    // --- END KATANAS ---

    // --- BEGIN SPEARS ---
    public static final DeferredItem<Item> WOODEN_SPEAR = ITEMS.register("wooden_spear",
            () -> new SpearItem(Tiers.WOOD, new Item.Properties()));
    /**
     * Every melee family lists its materials in the same order: wood, stone, gold, iron, diamond,
     * netherite. Ids follow the pattern <material>_<weapon>, with "wooden" and "golden" as the
     * prefixes, so model and language files must use those exact spellings.
     */
    public static final DeferredItem<Item> STONE_SPEAR = ITEMS.register("stone_spear",
            () -> new SpearItem(Tiers.STONE, new Item.Properties()));
    public static final DeferredItem<Item> GOLDEN_SPEAR = ITEMS.register("golden_spear",
            () -> new SpearItem(Tiers.GOLD, new Item.Properties()));
    public static final DeferredItem<Item> IRON_SPEAR = ITEMS.register("iron_spear",
            () -> new SpearItem(Tiers.IRON, new Item.Properties()));
    public static final DeferredItem<Item> DIAMOND_SPEAR = ITEMS.register("diamond_spear",
            () -> new SpearItem(Tiers.DIAMOND, new Item.Properties()));
    public static final DeferredItem<Item> NETHERITE_SPEAR = ITEMS.register("netherite_spear",
            () -> new SpearItem(Tiers.NETHERITE, new Item.Properties()));
    // --- END SPEARS ---

    // --- BEGIN BLADES ---
    public static final DeferredItem<Item> WOODEN_BLADE = ITEMS.register("wooden_blade",
            () -> new BladeItem(Tiers.WOOD, new Item.Properties()));
    /**
     * Blades follow the same six-tier pattern. Adding a material means adding one entry per family
     * along with matching assets.
     */
    public static final DeferredItem<Item> STONE_BLADE = ITEMS.register("stone_blade",
            () -> new BladeItem(Tiers.STONE, new Item.Properties()));
    public static final DeferredItem<Item> GOLDEN_BLADE = ITEMS.register("golden_blade",
            () -> new BladeItem(Tiers.GOLD, new Item.Properties()));
    public static final DeferredItem<Item> IRON_BLADE = ITEMS.register("iron_blade",
            () -> new BladeItem(Tiers.IRON, new Item.Properties()));
    public static final DeferredItem<Item> DIAMOND_BLADE = ITEMS.register("diamond_blade",
            () -> new BladeItem(Tiers.DIAMOND, new Item.Properties()));
    public static final DeferredItem<Item> NETHERITE_BLADE = ITEMS.register("netherite_blade",
            () -> new BladeItem(Tiers.NETHERITE, new Item.Properties()));
    // --- END BLADES ---

    // --- BEGIN BATTLE AXES ---
    public static final DeferredItem<Item> WOODEN_BATTLE_AXE = ITEMS.register("wooden_battle_axe",
            () -> new BattleAxeItem(Tiers.WOOD, new Item.Properties()));
    /**
     * Battle axes use the same tier sequence. Only BattleAxeItem separates them from the other
     * families.
     */
    public static final DeferredItem<Item> STONE_BATTLE_AXE = ITEMS.register("stone_battle_axe",
            () -> new BattleAxeItem(Tiers.STONE, new Item.Properties()));
    public static final DeferredItem<Item> GOLDEN_BATTLE_AXE = ITEMS.register("golden_battle_axe",
            () -> new BattleAxeItem(Tiers.GOLD, new Item.Properties()));
    public static final DeferredItem<Item> IRON_BATTLE_AXE = ITEMS.register("iron_battle_axe",
            () -> new BattleAxeItem(Tiers.IRON, new Item.Properties()));
    public static final DeferredItem<Item> DIAMOND_BATTLE_AXE = ITEMS.register("diamond_battle_axe",
            () -> new BattleAxeItem(Tiers.DIAMOND, new Item.Properties()));
    public static final DeferredItem<Item> NETHERITE_BATTLE_AXE = ITEMS.register("netherite_battle_axe",
            () -> new BattleAxeItem(Tiers.NETHERITE, new Item.Properties()));
    // --- END BATTLE AXES ---

    // --- BEGIN WAR HAMMERS ---
    public static final DeferredItem<Item> WOODEN_WAR_HAMMER = ITEMS.register("wooden_war_hammer",
            () -> new WarHammerItem(Tiers.WOOD, new Item.Properties()));
    /**
     * War hammers complete the set of five melee families, with six tiers each.
     */
    public static final DeferredItem<Item> STONE_WAR_HAMMER = ITEMS.register("stone_war_hammer",
            () -> new WarHammerItem(Tiers.STONE, new Item.Properties()));
    public static final DeferredItem<Item> GOLDEN_WAR_HAMMER = ITEMS.register("golden_war_hammer",
            () -> new WarHammerItem(Tiers.GOLD, new Item.Properties()));
    public static final DeferredItem<Item> IRON_WAR_HAMMER = ITEMS.register("iron_war_hammer",
            () -> new WarHammerItem(Tiers.IRON, new Item.Properties()));
    public static final DeferredItem<Item> DIAMOND_WAR_HAMMER = ITEMS.register("diamond_war_hammer",
            () -> new WarHammerItem(Tiers.DIAMOND, new Item.Properties()));
    public static final DeferredItem<Item> NETHERITE_WAR_HAMMER = ITEMS.register("netherite_war_hammer",
            () -> new WarHammerItem(Tiers.NETHERITE, new Item.Properties()));
    // --- END WAR HAMMERS ---

    // --- BEGIN MAGIC STUFF ---
    public static final DeferredItem<Item> MAGIC_BOLT = ITEMS.register(
            "magic_bolt",
            () -> new Item(new Item.Properties().stacksTo(1)));

    /**
     * Each staff combines a Tier, a stack limit of 1 and the shared
     * Projectiles.STANDARD_MAGIC_BOLT reference. The projectile is therefore the same for every
     * material, and only what ProjectileStaffItem derives from the tier can differ. The magic_bolt
     * item just above is a separate unstackable plain Item that none of these constructors
     * references.
     */
    public static final DeferredItem<Item> WOODEN_MAGE_STAFF = ITEMS.register(
            "wooden_mage_staff",
            () -> new ProjectileStaffItem(
                    Tiers.WOOD,
                    new Item.Properties().stacksTo(1),
                    Projectiles.STANDARD_MAGIC_BOLT));

    public static final DeferredItem<Item> STONE_MAGE_STAFF = ITEMS.register(
            "stone_mage_staff",
            () -> new ProjectileStaffItem(
                    Tiers.STONE,
                    new Item.Properties().stacksTo(1),
                    Projectiles.STANDARD_MAGIC_BOLT));

    /**
     * In the staff list, iron comes before golden, unlike the melee families. Registration order
     * here decides the order entries are added, so keep that in mind when comparing lists.
     */
    public static final DeferredItem<Item> IRON_MAGE_STAFF = ITEMS.register(
            "iron_mage_staff",
            () -> new ProjectileStaffItem(
                    Tiers.IRON,
                    new Item.Properties().stacksTo(1),
                    Projectiles.STANDARD_MAGIC_BOLT));

    public static final DeferredItem<Item> GOLDEN_MAGE_STAFF = ITEMS.register(
            "golden_mage_staff",
            () -> new ProjectileStaffItem(
                    Tiers.GOLD,
                    new Item.Properties().stacksTo(1),
                    Projectiles.STANDARD_MAGIC_BOLT));

    public static final DeferredItem<Item> DIAMOND_MAGE_STAFF = ITEMS.register(
            "diamond_mage_staff",
            () -> new ProjectileStaffItem(
                    Tiers.DIAMOND,
                    new Item.Properties().stacksTo(1),
                    Projectiles.STANDARD_MAGIC_BOLT));

    /**
     * Every staff shares the same projectile reference, so the netherite staff fires the same
     * projectile as the wooden one.
     */
    public static final DeferredItem<Item> NETHERITE_MAGE_STAFF = ITEMS.register(
            "netherite_mage_staff",
            () -> new ProjectileStaffItem(
                    Tiers.NETHERITE,
                    new Item.Properties().stacksTo(1),
                    Projectiles.STANDARD_MAGIC_BOLT));
    // --- END MAGIC STUFF ---


    public static final DeferredItem<Item> CHAIN_SHEET = ITEMS.register("chain_sheet",
            () -> new Item(new Item.Properties()));

    // --- BEGIN QUEST STUFF ---

    public static final DeferredItem<Item> QUEST_EASY = ITEMS.register("quest_easy",
            () -> new QuestLogItem(new Item.Properties(), QuestTiers.EASY));

    // --- END QUEST STUFF ---

    // --- BEGIN SPECIAL WEAPONS ---

    public static final DeferredItem<Item> SUNLIGHT_SPEAR = ITEMS.register(
            "sunlight_spear",
            () -> new SunlightSpearItem(new Item.Properties().stacksTo(1))
    );

    // --- END SPECIAL WEAPONS ---

    // --- BEGIN PORTAL STONE ---
    public static final DeferredItem<Item> PORTAL_STONE = ITEMS.register(
            "portal_stone",
            () -> new PortalStoneItem(new Item.Properties().stacksTo(1))
    );

// --- END PORTAL STONE ---

    // --- BEGIN NETHERITE CHAINMAIL ARMOR ---
    public static final DeferredItem<Item> NETHERITE_CHAINMAIL_HELMET = ITEMS.register(
            "netherite_chainmail_helmet",
            () -> new ArmorItem(
                    ModArmorMaterials.NETHERITE_CHAINMAIL,
                    ArmorItem.Type.HELMET,
                    new Item.Properties().fireResistant()
            ));

    /**
     * The four chainmail pieces share ModArmorMaterials.NETHERITE_CHAINMAIL and differ only in
     * ArmorItem.Type, which sets the equipment slot each piece fits. fireResistant() stops the
     * dropped item from burning in fire or lava.
     */
    public static final DeferredItem<Item> NETHERITE_CHAINMAIL_CHESTPLATE = ITEMS.register(
            "netherite_chainmail_chestplate",
            () -> new ArmorItem(
                    ModArmorMaterials.NETHERITE_CHAINMAIL,
                    ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().fireResistant()
            ));

    /**
     * Leggings use the same material and fire resistance. Protection values per slot come from the
     * shared armour material, not from this entry.
     */
    public static final DeferredItem<Item> NETHERITE_CHAINMAIL_LEGGINGS = ITEMS.register(
            "netherite_chainmail_leggings",
            () -> new ArmorItem(
                    ModArmorMaterials.NETHERITE_CHAINMAIL,
                    ArmorItem.Type.LEGGINGS,
                    new Item.Properties().fireResistant()
            ));

    /**
     * Boots finish the set. A fifth piece would need a new ArmorItem.Type, and those are fixed by
     * the vanilla enum.
     */
    public static final DeferredItem<Item> NETHERITE_CHAINMAIL_BOOTS = ITEMS.register(
            "netherite_chainmail_boots",
            () -> new ArmorItem(
                    ModArmorMaterials.NETHERITE_CHAINMAIL,
                    ArmorItem.Type.BOOTS,
                    new Item.Properties().fireResistant()
            ));
    // --- END NETHERITE CHAINMAIL ARMOR ---

    // --- BEGIN SHULKER BUNDLE ---
    public static final DeferredItem<Item> SHULKER_BUNDLE = ITEMS.register(
            "shulker_bundle",
            () -> new SizedBundleItem(
                    new Item.Properties()
                            .stacksTo(1)
                            .component(ModDataComponents.SIZED_BUNDLE_CONTENTS, SizedBundleContents.EMPTY),
                    256)
    );
    // --- END SHULKER BUNDLE ---

    // --- BEGIN SILVER ---
    public static final DeferredItem<Item> SILVER_INGOT = ITEMS.register("silver_ingot",
            () -> new Item(new Item.Properties()));

    /**
     * The silver items are plain Items with default properties and a stack limit of 64. Nothing in
     * this class links raw silver, ingots and nuggets, so any conversion between them has to be
     * defined outside this register.
     */
    public static final DeferredItem<Item> RAW_SILVER = ITEMS.register("raw_silver",
            () -> new Item(new Item.Properties()));

    /**
     * The nugget is independent of the ingot here, like the other silver items, with no behaviour
     * beyond its id.
     */
    public static final DeferredItem<Item> SILVER_NUGGET = ITEMS.register("silver_nugget",
            () -> new Item(new Item.Properties()));
    // --- END SILVER ---

    public static void register(IEventBus eventBus) {
        // Attaches the deferred register to the supplied bus so its suppliers run when item
        // registration takes place. The bus must be the mod's own event bus, and this must be
        // called during mod construction, before that registration happens.
        ITEMS.register(eventBus);
    }
}
