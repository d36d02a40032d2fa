// Stand-in for Minecraft's EnchantmentHelper: only what this mod (and the world stand-in) calls.
package net.minecraft.world.item.enchantment;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;

public class EnchantmentHelper {
    /** The highest level of the enchantment over the entity's equipment in the slots it works in. */
    public static int getEnchantmentLevel(Holder<Enchantment> enchantment, LivingEntity entity) {
        int level = 0;
        for (EquipmentSlot slot : EquipmentSlot.values())
            if (enchantment.value().matchingSlot(slot))
                level = Math.max(level, entity.getItemBySlot(slot).getEnchantmentLevel(enchantment));
        return level;
    }

    /**
     * After a hit: runs the POST_ATTACK effects of the attacker's main-hand weapon that are
     * enchanted on the attacker, on the attacker or the victim as each effect says.
     */
    public static void doPostAttackEffects(ServerLevel level, Entity target, DamageSource source) {
        // Minecraft also runs the victim's own enchantments targeted at the victim, checks every
        // equipped slot of the attacker and tests each effect's conditions; this stub runs only
        // the attacker's main-hand weapon, with no conditions.
        if (!(source.getEntity() instanceof LivingEntity attacker))
            return;
        ItemStack weapon = attacker.getItemBySlot(EquipmentSlot.MAINHAND);
        for (Map.Entry<Holder<Enchantment>, Integer> entry : weapon.getEnchantments().entrySet()) {
            Enchantment enchantment = entry.getKey().value();
            if (!enchantment.matchingSlot(EquipmentSlot.MAINHAND))
                continue;
            List<TargetedConditionalEffect<EnchantmentEntityEffect>> effects = enchantment.getEffects(EnchantmentEffectComponents.POST_ATTACK);
            for (TargetedConditionalEffect<EnchantmentEntityEffect> effect : effects) {
                if (effect.enchanted() != EnchantmentTarget.ATTACKER)
                    continue;
                Entity affected = effect.affected() == EnchantmentTarget.VICTIM ? target : attacker;
                effect.effect().apply(level, entry.getValue(), new EnchantedItemInUse(weapon, EquipmentSlot.MAINHAND, attacker), affected, affected.position());
            }
        }
    }
}
