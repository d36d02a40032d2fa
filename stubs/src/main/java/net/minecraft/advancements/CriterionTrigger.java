// Stand-in for Minecraft's CriterionTrigger: only what this mod calls.
package net.minecraft.advancements;

public interface CriterionTrigger<T> {
}
