// Stand-in for Minecraft's Enchantment: a data-driven enchantment (its definition, the enchantments
// it excludes, and its effects), built by the mod's bootstrap.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;

public record Enchantment(Component description, EnchantmentDefinition definition, HolderSet<Enchantment> exclusiveSet,
                          Map<DataComponentType<?>, List<?>> effects) {
    /** Written as the game's enchantment JSON; enchantments are only ever built by a bootstrap here. */
    public static final Codec<Enchantment> DIRECT_CODEC = Codec.of(Enchantment::toJson, json -> {
        // Decoding always throws, unlike Minecraft's codec, which also reads enchantments from
        // data packs.
        throw new UnsupportedOperationException("Enchantments come from the bootstrap, not from JSON");
    });

    public static Builder enchantment(EnchantmentDefinition definition) {
        return new Builder(definition);
    }

    public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, HolderSet<Item> primaryItems, int weight, int maxLevel,
                                                   Cost minCost, Cost maxCost, int anvilCost, EquipmentSlotGroup... slots) {
        return new EnchantmentDefinition(supportedItems, Optional.of(primaryItems), weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
    }

    public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, int weight, int maxLevel, Cost minCost, Cost maxCost,
                                                   int anvilCost, EquipmentSlotGroup... slots) {
        return new EnchantmentDefinition(supportedItems, Optional.empty(), weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
    }

    public static Cost dynamicCost(int base, int perLevelAboveFirst) {
        return new Cost(base, perLevelAboveFirst);
    }

    public boolean matchingSlot(EquipmentSlot slot) {
        return definition.slots().stream().anyMatch(group -> group.test(slot));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getEffects(DataComponentType<List<T>> type) {
        return (List<T>) effects.getOrDefault(type, List.of());
    }

    private static JsonElement toJson(Enchantment enchantment) {
        EnchantmentDefinition definition = enchantment.definition;
        JsonObject json = new JsonObject();
        json.add("description", JsonParser.parseString(Component.Serializer.toJson(enchantment.description, null)));
        json.addProperty("supported_items", holderSetJson(definition.supportedItems()));
        definition.primaryItems().ifPresent(items -> json.addProperty("primary_items", holderSetJson(items)));
        json.addProperty("weight", definition.weight());
        json.addProperty("max_level", definition.maxLevel());
        json.add("min_cost", definition.minCost().toJson());
        json.add("max_cost", definition.maxCost().toJson());
        json.addProperty("anvil_cost", definition.anvilCost());
        JsonArray slots = new JsonArray();
        definition.slots().forEach(slot -> slots.add(slot.name().toLowerCase(java.util.Locale.ROOT)));
        json.add("slots", slots);
        if (enchantment.exclusiveSet.size() > 0 || enchantment.exclusiveSet instanceof HolderSet.Named<?>)
            json.addProperty("exclusive_set", holderSetJson(enchantment.exclusiveSet));
        JsonObject effects = new JsonObject();
        // Only post_attack effects are written; effects under any other component are left out of
        // the JSON, whereas Minecraft's codec writes every effect component.
        List<?> postAttack = enchantment.effects.get(EnchantmentEffectComponents.POST_ATTACK);
        if (postAttack != null) {
            JsonArray list = new JsonArray();
            for (Object entry : postAttack) {
                TargetedConditionalEffect<?> effect = (TargetedConditionalEffect<?>) entry;
                JsonObject effectJson = new JsonObject();
                effectJson.addProperty("enchanted", effect.enchanted().getSerializedName());
                effectJson.addProperty("affected", effect.affected().getSerializedName());
                effectJson.add("effect", effectJson((EnchantmentEntityEffect) effect.effect()));
                list.add(effectJson);
            }
            effects.add("minecraft:post_attack", list);
        }
        json.add("effects", effects);
        return json;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static JsonObject effectJson(EnchantmentEntityEffect effect) {
        JsonObject json = new JsonObject();
        MapCodec codec = effect.codec();
        json.addProperty("type", String.valueOf(BuiltInRegistries.ENCHANTMENT_ENTITY_EFFECT_TYPE.getKey(codec)));
        codec.encode(effect, json);
        return json;
    }

    private static String holderSetJson(HolderSet<?> set) {
        if (set instanceof HolderSet.Named<?> named)
            return "#" + named.key().location();
        List<String> ids = new ArrayList<>();
        set.forEach(holder -> ids.add(holder.getRegisteredName()));
        // Several ids become one comma-separated string here; Minecraft writes a direct set of
        // more than one entry as a JSON array of ids.
        return String.join(",", ids);
    }

    public record Cost(int base, int perLevelAboveFirst) {
        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("base", base);
            json.addProperty("per_level_above_first", perLevelAboveFirst);
            return json;
        }
    }

    public record EnchantmentDefinition(HolderSet<Item> supportedItems, Optional<HolderSet<Item>> primaryItems, int weight, int maxLevel,
                                        Cost minCost, Cost maxCost, int anvilCost, List<EquipmentSlotGroup> slots) {
    }

    public static class Builder {
        private final EnchantmentDefinition definition;
        private HolderSet<Enchantment> exclusiveSet = HolderSet.direct();
        private final Map<DataComponentType<?>, List<?>> effects = new LinkedHashMap<>();

        public Builder(EnchantmentDefinition definition) {
            this.definition = definition;
        }

        public Builder exclusiveWith(HolderSet<Enchantment> exclusiveSet) {
            this.exclusiveSet = exclusiveSet;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <E> Builder withEffect(DataComponentType<List<TargetedConditionalEffect<E>>> type, EnchantmentTarget enchanted, EnchantmentTarget affected, E effect) {
            ((List<Object>) effects.computeIfAbsent(type, t -> new ArrayList<>())).add(new TargetedConditionalEffect<>(enchanted, affected, effect));
            return this;
        }

        /** The description is the translation of enchantment.namespace.path. */
        public Enchantment build(ResourceLocation id) {
            Map<DataComponentType<?>, List<?>> built = new LinkedHashMap<>();
            effects.forEach((type, list) -> built.put(type, List.copyOf(list)));
            return new Enchantment(Component.translatable(id.toLanguageKey("enchantment")), definition, exclusiveSet, built);
        }
    }
}
