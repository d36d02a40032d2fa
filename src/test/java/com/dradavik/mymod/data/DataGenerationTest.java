/*
 * Runs the data generator once into a shared temporary directory, then reads the JSON back. One
 * test compares recipes, item models, tags, loot tables, advancements and enchantments against
 * exact JSON or fragments. The other decodes the dash advancements' conditions through
 * DashTriggerInstance.CODEC and checks their cooldown bounds.
 */
package com.dradavik.mymod.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradavik.mymod.advancements.criteria.DashTrigger.DashTriggerInstance;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** D1: the README's data command (net.minecraft.data.Main --output DIR) and the JSON it writes. */
class DataGenerationTest {
    @TempDir
    static Path out;

    @BeforeAll
    static void generate() {
        net.minecraft.data.Main.main(new String[] {"--output", out.toString()});
    }

    private static JsonObject read(String path) throws IOException {
        // Paths are given without ".json", relative to the output directory.
        return JsonParser.parseString(Files.readString(out.resolve(path + ".json"))).getAsJsonObject();
    }

    private static String compact(String path) throws IOException {
        // Gson's toString writes no spaces, so the expected strings must follow the generated key
        // order exactly.
        return read(path).toString();
    }

    @Test
    void dataCommandWritesRecipesModelsTagsLootAdvancementsAndEnchantments() throws IOException {
        String d = "data/dradavik/";
        assertEquals("{\"type\":\"minecraft:crafting_shaped\",\"category\":\"misc\",\"group\":\"silver_ingot\",\"result\":{\"id\":\"dradavik:silver_ingot\",\"count\":1},"
                + "\"key\":{\"#\":{\"item\":\"dradavik:silver_nugget\"}},\"pattern\":[\"###\",\"###\",\"###\"]}", compact(d + "recipe/silver_ingot_from_nuggets"));
        assertEquals("{\"type\":\"minecraft:smelting\",\"category\":\"misc\",\"group\":\"silver_ingot\",\"result\":{\"id\":\"dradavik:silver_ingot\",\"count\":1},"
                + "\"ingredient\":{\"item\":\"dradavik:silver_ore\"},\"experience\":1.0,\"cookingtime\":200}", compact(d + "recipe/silver_ingot_from_smelting_silver_ore"));
        assertEquals("{\"type\":\"minecraft:crafting_shaped\",\"category\":\"equipment\",\"result\":{\"id\":\"dradavik:iron_katana\",\"count\":1},"
                + "\"key\":{\"#\":{\"item\":\"minecraft:stick\"},\"X\":{\"item\":\"minecraft:iron_ingot\"}},\"pattern\":[\"  X\",\" X \",\"#  \"]}", compact(d + "recipe/iron_katana"));
        assertEquals("{\"type\":\"dradavik:crafting_special_portal_duplicate\",\"category\":\"misc\"}", compact(d + "recipe/portal_stone_duplicate"));
        assertEquals("[[\"has_the_recipe\",\"has_primary_ingredient\"]]", read(d + "advancement/recipes/misc/portal_stone_duplicate").get("requirements").toString());
        // The output is not limited to the dradavik namespace; vanilla recipes are written too.
        assertTrue(Files.exists(out.resolve("data/minecraft/recipe/chiseled_smooth_stone_from_smooth_stone_stonecutting.json")));

        String m = "assets/dradavik/models/item/";
        var overrides = read(m + "netherite_chainmail_helmet").getAsJsonArray("overrides");
        // The entry at index 9 of the helmet's ten overrides is the amethyst trim, at trim_type
        // 1.0.
        assertEquals(10, overrides.size());
        assertEquals("{\"predicate\":{\"minecraft:trim_type\":1.0},\"model\":\"dradavik:item/netherite_chainmail_helmet_amethyst_trim\"}", overrides.get(9).toString());
        assertEquals("minecraft:trims/items/helmet_trim_amethyst", read(m + "netherite_chainmail_helmet_amethyst_trim").getAsJsonObject("textures").get("layer1").getAsString());
        // An override applies when the property is at least its predicate value, so any filled
        // value of 1.0E-7 or more selects the filled model.
        assertEquals("[{\"predicate\":{\"dradavik:filled\":1.0E-7},\"model\":\"dradavik:item/shulker_bundle_filled\"}]", read(m + "shulker_bundle").get("overrides").toString());
        assertEquals("dradavik:item/template_throwing_knife", read(m + "flint_throwing_knife").get("parent").getAsString());

        String light = compact(d + "tags/item/light_armor"), heavy = compact(d + "tags/item/heavy_armor");
        assertTrue(light.contains("\"minecraft:leather_boots\"") && light.contains("\"dradavik:netherite_chainmail_helmet\""), light);
        // Chainmail counts only as light armour: the netherite chainmail helmet is in light_armor,
        // and nothing named chainmail is in heavy_armor.
        assertTrue(heavy.contains("\"minecraft:netherite_boots\"") && !heavy.contains("chainmail"), heavy);
        // spell_staff has no items of its own, only the damaging_spell_staff tag.
        assertEquals("{\"values\":[\"#dradavik:damaging_spell_staff\"]}", compact(d + "tags/item/spell_staff"));

        String ore = compact(d + "loot_table/blocks/silver_ore");
        // The silk touch entry drops the ore itself, and the raw silver entry sets a count of 1 to
        // 3, then applies fortune's ore_drops bonus and explosion decay.
        assertTrue(ore.contains("{\"type\":\"minecraft:item\",\"name\":\"dradavik:silver_ore\",\"conditions\":[{\"condition\":\"minecraft:match_tool\",\"predicate\":{\"enchantment\":\"minecraft:silk_touch\"}}]}"), ore);
        assertTrue(ore.contains("\"name\":\"dradavik:raw_silver\",\"functions\":[{\"function\":\"minecraft:set_count\",\"count\":{\"type\":\"minecraft:uniform\",\"min\":1.0,\"max\":3.0}},"
                + "{\"function\":\"minecraft:apply_bonus\",\"enchantment\":\"minecraft:fortune\",\"formula\":\"minecraft:ore_drops\"},{\"function\":\"minecraft:explosion_decay\"}]"), ore);

        assertEquals("{\"trigger\":{\"trigger\":\"dradavik:hearth\",\"conditions\":{}}}", read(d + "advancement/hearth").get("criteria").toString());

        try (Stream<Path> files = Files.list(out.resolve(d + "enchantment"))) {
            // Sorting makes the check independent of listing order; exactly these six enchantment
            // files must exist.
            assertEquals("[agility.json, dashing.json, leap.json, life_steal.json, quick_cast.json, spell_power.json]", files.map(p -> p.getFileName().toString()).sorted().toList().toString());
        }
        // Life steal hooks post_attack, with the attacker both the enchanted and the affected
        // entity.
        assertEquals("{\"minecraft:post_attack\":[{\"enchanted\":\"attacker\",\"affected\":\"attacker\",\"effect\":{\"type\":\"dradavik:life_steal\"}}]}", read(d + "enchantment/life_steal").get("effects").toString());
    }

    /** The dash goals' written conditions read back through the trigger's codec; the bounds are strict. */
    @Test
    void writtenDashConditionsReadBackAsStrictBounds() throws IOException {
        DashTriggerInstance dash = condition("dash/dash"), quick = condition("dash/dwgr"), slow = condition("dash/fat_roll");
        // The plain dash has no bound, so 0 and 1000 both match.
        assertTrue(dash.matches(0) && dash.matches(1000));
        assertTrue(quick.matches(29));
        // The bounds are strict: dwgr matches 29 but not 30, and fat_roll matches 48 but not 47.
        assertFalse(quick.matches(30));
        assertTrue(slow.matches(48));
        assertFalse(slow.matches(47));
    }

    private static DashTriggerInstance condition(String advancement) throws IOException {
        // The criterion is named "trigger", and its own "trigger" field must be dradavik:dash
        // before the conditions are decoded.
        JsonObject criterion = read("data/dradavik/advancement/" + advancement).getAsJsonObject("criteria").getAsJsonObject("trigger");
        assertEquals("dradavik:dash", criterion.get("trigger").getAsString());
        return DashTriggerInstance.CODEC.decode(criterion.get("conditions"));
    }
}
