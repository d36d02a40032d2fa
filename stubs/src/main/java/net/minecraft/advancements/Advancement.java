// Stand-in for Minecraft's Advancement: criteria, requirements, display, parent and rewards.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

/**
 * Lacks the sendsTelemetryEvent flag and the name that Minecraft's Advancement record also holds.
 */
public record Advancement(Optional<ResourceLocation> parent, Optional<DisplayInfo> display, AdvancementRewards rewards,
                          Map<String, Criterion<?>> criteria, AdvancementRequirements requirements) {
    /**
     * Holds the icon as an ItemLike and no x, y position; Minecraft's DisplayInfo holds an
     * ItemStack and a position.
     */
    public record DisplayInfo(ItemLike icon, Component title, Component description, Optional<ResourceLocation> background,
                              AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        parent.ifPresent(p -> json.addProperty("parent", p.toString()));
        display.ifPresent(d -> {
            JsonObject icon = new JsonObject();
            icon.addProperty("id", String.valueOf(BuiltInRegistries.ITEM.getKey(d.icon().asItem())));
            JsonObject out = new JsonObject();
            out.add("icon", icon);
            out.add("title", JsonParser.parseString(Component.Serializer.toJson(d.title(), null)));
            out.add("description", JsonParser.parseString(Component.Serializer.toJson(d.description(), null)));
            d.background().ifPresent(b -> out.addProperty("background", b.toString()));
            out.addProperty("frame", d.type().getSerializedName());
            out.addProperty("show_toast", d.showToast());
            out.addProperty("announce_to_chat", d.announceChat());
            out.addProperty("hidden", d.hidden());
            json.add("display", out);
        });
        JsonObject criteriaJson = new JsonObject();
        criteria.forEach((name, criterion) -> criteriaJson.add(name, criterion.toJson()));
        json.add("criteria", criteriaJson);
        JsonArray requirementsJson = new JsonArray();
        requirements.requirements().forEach(list -> {
            JsonArray names = new JsonArray();
            list.forEach(names::add);
            requirementsJson.add(names);
        });
        json.add("requirements", requirementsJson);
        if (!rewards.recipes().isEmpty()) {
            JsonArray recipes = new JsonArray();
            rewards.recipes().forEach(r -> recipes.add(r.toString()));
            JsonObject rewardsJson = new JsonObject();
            rewardsJson.add("recipes", recipes);
            json.add("rewards", rewardsJson);
        }
        return json;
    }

    public static class Builder {
        private ResourceLocation parent;
        private DisplayInfo display;
        private AdvancementRewards rewards = AdvancementRewards.EMPTY;
        private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        private AdvancementRequirements requirements;
        private AdvancementRequirements.Strategy strategy = AdvancementRequirements.Strategy.AND;

        public static Builder advancement() {
            return new Builder();
        }

        public Builder parent(AdvancementHolder parent) {
            return parent(parent.id());
        }

        public Builder parent(ResourceLocation parent) {
            this.parent = parent;
            return this;
        }

        public Builder display(ItemLike icon, Component title, Component description, @Nullable ResourceLocation background,
                               AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {
            this.display = new DisplayInfo(icon, title, description, Optional.ofNullable(background), type, showToast, announceChat, hidden);
            return this;
        }

        public Builder rewards(AdvancementRewards.Builder rewards) {
            this.rewards = rewards.build();
            return this;
        }

        public Builder addCriterion(String name, Criterion<?> criterion) {
            if (criteria.put(name, criterion) != null)
                throw new IllegalArgumentException("Duplicate criterion " + name);
            return this;
        }

        public Builder requirements(AdvancementRequirements.Strategy strategy) {
            this.strategy = strategy;
            return this;
        }

        public Builder requirements(AdvancementRequirements requirements) {
            this.requirements = requirements;
            return this;
        }

        public AdvancementHolder build(ResourceLocation id) {
            if (criteria.isEmpty())
                throw new IllegalStateException("Advancement " + id + " has no criteria");
            AdvancementRequirements req = requirements != null ? requirements : strategy.create(criteria.keySet());
            return new AdvancementHolder(id, new Advancement(Optional.ofNullable(parent), Optional.ofNullable(display), rewards, java.util.Collections.unmodifiableMap(new LinkedHashMap<>(criteria)), req));
        }

        /** Builds and hands over the advancement; its parent must exist already (generated or on the classpath). */
        public AdvancementHolder save(Consumer<AdvancementHolder> output, ResourceLocation id, ExistingFileHelper fileHelper) {
            if (parent != null && !fileHelper.exists(parent, "data", ".json", "advancement"))
                throw new IllegalStateException("The parent advancement " + parent + " of " + id + " does not exist");
            AdvancementHolder holder = build(id);
            fileHelper.trackGenerated(id, "data", ".json", "advancement");
            output.accept(holder);
            return holder;
        }
    }
}
