// Stand-in for NeoForge's IConditionBuilder: the mod's recipe provider uses none of its conditions.
package net.neoforged.neoforge.common.conditions;

/**
 * Empty here, while NeoForge's interface declares default methods that build recipe conditions.
 */
public interface IConditionBuilder {
}
