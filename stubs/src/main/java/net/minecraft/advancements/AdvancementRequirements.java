// Stand-in for Minecraft's AdvancementRequirements: lists of criteria names, each list met by any
// one of its names, the whole met when every list is.
package net.minecraft.advancements;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public record AdvancementRequirements(List<List<String>> requirements) {
    public static AdvancementRequirements allOf(Collection<String> names) {
        return new AdvancementRequirements(names.stream().map(List::of).toList());
    }

    public static AdvancementRequirements anyOf(Collection<String> names) {
        return new AdvancementRequirements(List.of(List.copyOf(names)));
    }

    public boolean test(Set<String> done) {
        return requirements.stream().allMatch(list -> list.stream().anyMatch(done::contains));
    }

    public enum Strategy {
        AND, OR;

        public AdvancementRequirements create(Collection<String> names) {
            return this == AND ? allOf(names) : anyOf(names);
        }
    }
}
