// Stand-in for Minecraft's ApplyExplosionDecay: each item survives an explosion with chance 1 / radius.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class ApplyExplosionDecay implements LootItemFunction {
    static final String TYPE = "minecraft:explosion_decay";

    public static LootItemFunction.Builder explosionDecay() {
        return ApplyExplosionDecay::new;
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        Float radius = context.getParamOrNull(LootContextParams.EXPLOSION_RADIUS);
        if (radius == null)
            return stack;
        int kept = 0;
        for (int i = 0; i < stack.getCount(); i++)
            if (context.getRandom().nextFloat() <= 1.0F / radius)
                kept++;
        stack.setCount(kept);
        return stack;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("function", TYPE);
        return json;
    }
}
