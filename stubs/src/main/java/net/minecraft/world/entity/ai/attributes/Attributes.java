// Stand-in for Minecraft's Attributes: the vanilla attributes this mod and its entities use.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Attributes {
    /**
     * Only these nine exist here, while Minecraft's class also registers movement speed, follow
     * range, luck and more.
     */
    public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health", 20, 1, 1024);
    public static final Holder<Attribute> MAX_ABSORPTION = register("generic.max_absorption", 0, 0, 2048);
    public static final Holder<Attribute> ARMOR = register("generic.armor", 0, 0, 30);
    public static final Holder<Attribute> ARMOR_TOUGHNESS = register("generic.armor_toughness", 0, 0, 20);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("generic.knockback_resistance", 0, 0, 1);
    public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage", 2, 0, 2048);
    public static final Holder<Attribute> ATTACK_SPEED = register("generic.attack_speed", 4, 0, 1024);
    public static final Holder<Attribute> ATTACK_KNOCKBACK = register("generic.attack_knockback", 0, 0, 5);
    public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = register("player.entity_interaction_range", 3, 0, 64);

    private static Holder<Attribute> register(String name, double defaultValue, double min, double max) {
        return BuiltInRegistries.ATTRIBUTE.register(ResourceKey.create(Registries.ATTRIBUTE, ResourceLocation.withDefaultNamespace(name)),
                new Attribute("attribute.name." + name, defaultValue, min, max));
    }
}
