// Stand-in for Minecraft's ApplyBonusCount: the ore formula; with the enchantment on the tool at
// level L, the count is multiplied by 1 to L + 1.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record ApplyBonusCount(ResourceKey<Enchantment> enchantment) implements LootItemFunction {
    static final String TYPE = "minecraft:apply_bonus";

    public static LootItemFunction.Builder addOreBonusCount(Holder<Enchantment> enchantment) {
        return () -> new ApplyBonusCount(enchantment.unwrapKey().orElseThrow());
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        ItemStack tool = context.getParamOrNull(LootContextParams.TOOL);
        int level = tool == null ? 0 : context.getLevel().registryAccess().registry(Registries.ENCHANTMENT)
                .flatMap(registry -> registry.getHolder(enchantment)).map(tool::getEnchantmentLevel).orElse(0);
        if (level > 0)
            stack.setCount(stack.getCount() * (Math.max(0, context.getRandom().nextInt(level + 2) - 1) + 1));
        return stack;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("function", TYPE);
        json.addProperty("enchantment", enchantment.location().toString());
        // The formula is always ore_drops; Minecraft's ApplyBonusCount also has binomial and
        // uniform bonus formulas, which this stub does not offer.
        json.addProperty("formula", "minecraft:ore_drops");
        return json;
    }
}
