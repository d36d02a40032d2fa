// Stand-in for Minecraft's MatchTool: passes when the tool carries the enchantment (silk touch for
// block loot); only that test.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record MatchTool(ResourceKey<Enchantment> enchantment) implements LootItemCondition {
    static final String TYPE = "minecraft:match_tool";

    public static LootItemCondition.Builder toolHasEnchantment(ResourceKey<Enchantment> enchantment) {
        return () -> new MatchTool(enchantment);
    }

    @Override
    public boolean test(LootContext context) {
        ItemStack tool = context.getParamOrNull(LootContextParams.TOOL);
        return tool != null && context.getLevel().registryAccess().registry(Registries.ENCHANTMENT)
                .flatMap(registry -> registry.getHolder(enchantment)).map(tool::getEnchantmentLevel).orElse(0) > 0;
    }

    @Override
    public JsonObject toJson() {
        JsonObject predicate = new JsonObject();
        // This "predicate" shape is specific to this stub; Minecraft's match_tool takes a full
        // item predicate, where enchantments sit in a different layout, so its JSON does not
        // round-trip.
        predicate.addProperty("enchantment", enchantment.location().toString());
        JsonObject json = new JsonObject();
        json.addProperty("condition", TYPE);
        json.add("predicate", predicate);
        return json;
    }
}
