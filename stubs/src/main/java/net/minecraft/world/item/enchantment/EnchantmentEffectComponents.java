// Stand-in for Minecraft's EnchantmentEffectComponents: only what this mod calls.
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;

public interface EnchantmentEffectComponents {
    /** Run after the holder's weapon hits (see EnchantmentHelper.doPostAttackEffects). */
    DataComponentType<List<TargetedConditionalEffect<EnchantmentEntityEffect>>> POST_ATTACK = DataComponentType.<List<TargetedConditionalEffect<EnchantmentEntityEffect>>>builder().build();
}
