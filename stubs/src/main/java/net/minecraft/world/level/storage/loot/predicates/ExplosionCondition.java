// Stand-in for Minecraft's ExplosionCondition: passes with chance 1 / explosion radius (always without one).
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class ExplosionCondition implements LootItemCondition {
    static final String TYPE = "minecraft:survives_explosion";

    public static LootItemCondition.Builder survivesExplosion() {
        return ExplosionCondition::new;
    }

    @Override
    public boolean test(LootContext context) {
        Float radius = context.getParamOrNull(LootContextParams.EXPLOSION_RADIUS);
        return radius == null || context.getRandom().nextFloat() <= 1.0F / radius;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", TYPE);
        return json;
    }
}
