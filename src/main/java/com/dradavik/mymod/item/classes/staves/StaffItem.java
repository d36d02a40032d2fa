/*
 * Base for charge-and-release staves: use starts an open-ended hold, and releaseUsing fires the
 * cast only if the player held it for at least the use time, which the Quick Cast enchantment
 * shortens. On a successful cast the server side spends durability, skipped for instabuild
 * players, and calls onUseServer; then onUseClient runs and the item-used stat is awarded.
 * getUseTimePercentage reports charge progress against the same effective use time. A
 * ToolTipBuilder created in the constructor collects use time, durability cost and subclass
 * entries for the tooltip.
 */
package com.dradavik.mymod.item.classes.staves;

import com.dradavik.mymod.enchantment.ModEnchantments;
import com.dradavik.mymod.item.classes.IUseTimeItem;
import com.dradavik.mymod.utility.ToolTipBuilder;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public abstract class StaffItem extends TieredItem implements IUseTimeItem
{
    /**
     * Base use time in ticks; the enchanted value comes from getUseTime.
     */
    private final int useTime;
    protected final int durabilityCost;
    /**
     * Shared with subclasses, which add their own entries before this class builds it in
     * appendHoverText.
     */
    protected final ToolTipBuilder toolTipBuilder;

    public StaffItem(Tier tier, Properties properties, int baseUseTimeTicks, int durabilityCost)
    {
        super(tier, properties);
        this.useTime = baseUseTimeTicks;
        this.durabilityCost = durabilityCost;

        this.toolTipBuilder = new ToolTipBuilder()
                .addUseTime(this.useTime)
                .addDurabilityCost(this.durabilityCost);
    }

    /**
     * Multiplier on use time: levels 1, 2 and 3 give 0.95, 0.90 and 0.80; every other level leaves
     * the time unchanged.
     */
    protected static float GetQuickCastCooldownMultiplier(int quickCastLevel)
    {
        float cooldownDecrement = switch (quickCastLevel)
        {
            case 1 -> 0.95f;
            case 2 -> 0.90f;
            case 3 -> 0.80f;
            default -> 1.0f;
        };

        return cooldownDecrement;
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext tooltipContext, List<Component> tooltipComponents, TooltipFlag isAdvanced)
    {
        Level level = tooltipContext.level();

        if(level == null)
        {
            return;
        }

        // Records the enchanted use time rather than the base one, then writes all collected
        // entries into tooltipComponents.
        this.toolTipBuilder.addUseTime(getUseTime(itemStack, level))
                .build(tooltipComponents);
    }

    /**
     * Example: base 20 ticks with Quick Cast 3 gives round(20 * 0.8) = 16, and with level 1 gives
     * round(19.0) = 19. Returns the base time when the holder can't be looked up.
     */
    protected int getUseTime(ItemStack itemStack, Level level)
    {
        var quickCastEnchantment = ModEnchantments.getEnchantmentHolder(level, ModEnchantments.QUICK_CAST);

        if(quickCastEnchantment.isEmpty())
        {
            return this.useTime;
        }

        int enchantmentLevel = itemStack.getEnchantmentLevel(quickCastEnchantment.get());

        // An unenchanted stack skips the multiplier; the default case would give the same result.
        if(enchantmentLevel == 0)
        {
            return this.useTime;
        }

        float cooldownMultiplier = GetQuickCastCooldownMultiplier(enchantmentLevel);
        return Math.round(this.useTime * cooldownMultiplier);
    }

    @Override
    public float getUseTimePercentage(ItemStack itemStack, Level level, int ticksUsingItem)
    {
        // Negative ticks count as no charge; above that the ratio is capped at 1, so 10 of 20
        // ticks reports 0.5 and 30 reports 1.
        if(ticksUsingItem < 0)
        {
            return 0.0f;
        }

        return Math.min((float) ticksUsingItem / this.getUseTime(itemStack, level), 1.0f);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack pStack)
    {
        return UseAnim.BOW;
    }

    // Effectively unlimited; the cast is resolved when the item is released.
    @Override
    public int getUseDuration(ItemStack pStack, LivingEntity pEntity)
    {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand interactionHand)
    {
        ItemStack itemStack = player.getItemInHand(interactionHand);
        // Begins the hold; the cast itself waits for releaseUsing.
        player.startUsingItem(interactionHand);
        return InteractionResultHolder.sidedSuccess(itemStack, level.isClientSide);
    }

    /**
     * Called only on the server side, after durability is spent, for holds that met the use time.
     */
    protected abstract void onUseServer(Level level, Player player, InteractionHand hand, ItemStack itemStack);

    /**
     * Despite the name, releaseUsing calls this on both sides, after onUseServer on the server.
     */
    protected abstract void onUseClient(Level level, Player player, InteractionHand hand, ItemStack itemStack);

    @Override
    public void releaseUsing(ItemStack itemStack, Level level, LivingEntity livingEntity, int timeLeft)
    {
        if(!(livingEntity instanceof Player player))
        {
            return;
        }

        InteractionHand hand = player.getUsedItemHand();
        int duration = this.getUseDuration(itemStack, livingEntity);
        // Time left counts down from getUseDuration, so 72000 - 71980 gives 20 ticks held.
        int ticksUsingItem = duration - timeLeft;

        // Releasing before the effective use time does nothing: no durability loss, no cast and no
        // stat.
        if(ticksUsingItem >= getUseTime(itemStack, level))
        {
            if(!level.isClientSide)
            {
                // Players with instabuild, as in creative mode, cast without wearing down the
                // staff.
                if(!player.getAbilities().instabuild)
                {
                    // The equipment slot is picked from the hand that holds the staff.
                    itemStack.hurtAndBreak(this.durabilityCost, player, hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
                }

                onUseServer(level, player, hand, itemStack);

            }
            onUseClient(level, player, hand, itemStack);
            player.awardStat(Stats.ITEM_USED.get(this));
        }
    }
}
