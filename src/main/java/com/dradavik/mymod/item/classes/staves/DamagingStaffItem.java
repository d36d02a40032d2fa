/*
 * Gives a staff a fixed base damage and scales it by the stack's Spell Power enchantment level,
 * from 1.1x at level 1 up to 1.5x at level 5. The scaled value is exposed to subclasses through
 * getSpellDamage. It is also added to the shared tooltip builder before the parent staff class
 * builds the tooltip.
 */
package com.dradavik.mymod.item.classes.staves;

import com.dradavik.mymod.enchantment.ModEnchantments;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public abstract class DamagingStaffItem extends StaffItem
{
    /**
     * Unscaled damage; getSpellDamage multiplies it but never changes the stored value.
     */
    private final float baseDamage;

    public DamagingStaffItem(Tier tier, Properties properties, int baseUseTimeTicks, int durabilityCost, float baseDamage)
    {
        super(tier, properties, baseUseTimeTicks, durabilityCost);
        this.baseDamage = baseDamage;
        this.toolTipBuilder.addDamage(this.baseDamage);
    }

    /**
     * Levels 1 to 5 map to 1.1 through 1.5; any other level yields 1, including 0 for an
     * unenchanted staff and anything above 5.
     */
    protected static float GetSpellPowerDamageMultiplier(int spellPowerLevel)
    {
        float damageMultiplier = switch (spellPowerLevel)
        {
            case 1 -> 1.1f;
            case 2 -> 1.2f;
            case 3 -> 1.3f;
            case 4 -> 1.4f;
            case 5 -> 1.5f;
            default -> 1f;
        };

        return damageMultiplier;
    }

    /**
     * Falls back to base damage when the Spell Power holder can't be looked up for this level;
     * otherwise it scales by the stack's level, e.g. base 8 at level 3 gives 8 * 1.3 = 10.4.
     */
    protected float getSpellDamage(ItemStack itemStack, Level level)
    {
        var spellPowerEnchantment = ModEnchantments.getEnchantmentHolder(level, ModEnchantments.SPELL_POWER);

        if(spellPowerEnchantment.isEmpty())
        {
            return this.baseDamage;
        }

        int enchantmentLevel = itemStack.getEnchantmentLevel(spellPowerEnchantment.get());
        float damageMultiplier = GetSpellPowerDamageMultiplier(enchantmentLevel);

        return this.baseDamage * damageMultiplier;
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext tooltipContext, List<Component> tooltipComponents, TooltipFlag isAdvanced)
    {
        Level level = tooltipContext.level();

        // Without a level the enchantment can't be resolved, so nothing is added, not even the
        // parent's lines.
        if(level == null)
        {
            return;
        }

        // Must run before the super call, since the parent adds the use time and then builds the
        // collected entries into tooltipComponents.
        this.toolTipBuilder.addDamage(getSpellDamage(itemStack, level));

        super.appendHoverText(itemStack, tooltipContext, tooltipComponents, isAdvanced);
    }
}
