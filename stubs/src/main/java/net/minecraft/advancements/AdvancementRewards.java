// Stand-in for Minecraft's AdvancementRewards: only the recipes an advancement grants.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * Keeps only recipes; Minecraft's rewards also carry experience, loot and a function.
 */
public record AdvancementRewards(List<ResourceLocation> recipes) {
    public static final AdvancementRewards EMPTY = new AdvancementRewards(List.of());

    public static class Builder {
        private final List<ResourceLocation> recipes = new ArrayList<>();

        public static Builder recipe(ResourceLocation id) {
            Builder builder = new Builder();
            builder.recipes.add(id);
            return builder;
        }

        public AdvancementRewards build() {
            return new AdvancementRewards(List.copyOf(recipes));
        }
    }
}
