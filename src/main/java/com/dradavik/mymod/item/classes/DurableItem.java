/*
 * Abstract base for hold-to-charge items. `use` starts holding the item, and `releaseUsing` counts
 * the ticks held. If at least `useTime` ticks passed, the server takes `durabilityCost` damage
 * (skipped in creative mode) and calls `onUse`. `onUseClient` and the usage stat then run on
 * whichever side released. Subclasses supply only those two hooks, while `getUseTimePercentage`
 * reports the charge as a fraction.
 */
package com.dradavik.mymod.item.classes;

import com.dradavik.mymod.utility.ToolTipBuilder;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class DurableItem extends Item implements IUseTimeItem {
    protected final int durabilityCost;
    protected final int useTime;
    protected final ToolTipBuilder toolTipBuilder;
    @Nullable
    private final Ingredient repairOverride;

    protected DurableItem(Properties properties, int durabilityCost, int useTime) {
        this(properties, durabilityCost, useTime, null);
    }

    protected DurableItem(Properties properties, int durabilityCost, int useTime, Ingredient repairOverride) {
        super(properties);
        this.durabilityCost = durabilityCost;
        this.useTime = useTime;
        // The tooltip lines are fixed once here from the cost and use time, so every stack of this
        // item shows the same text.
        this.toolTipBuilder = new ToolTipBuilder()
                .addDurabilityCost(this.durabilityCost)
                .addUseTime(this.useTime);
        this.repairOverride = repairOverride;
    }

    @Override
    public void appendHoverText(ItemStack itemStack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        toolTipBuilder.build(components);
    }

    @Override
    public int getUseDuration(ItemStack itemStack) {
        // A very long duration means holding never ends by itself; only `releaseUsing` finishes
        // the charge.
        return 72_000;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack itemStack) {
        return UseAnim.BLOCK;
    }

    protected abstract void onUse(Level level, Player player, InteractionHand hand, ItemStack itemStack);
    protected abstract void onUseClient(Level level, Player player, InteractionHand hand, ItemStack itemStack);

    @Override
    public void releaseUsing(ItemStack itemStack, Level level, LivingEntity livingEntity, int time) {
        if (livingEntity instanceof Player player) {
            int useDuration = this.getUseDuration(itemStack);
            // `time` is the number of ticks still remaining, so with 72000 total and release at
            // 71980, `used` is 20 ticks.
            int used = useDuration - time;
            InteractionHand hand = player.getUsedItemHand();
            if (used >= useTime) {
                if (!level.isClientSide) {
                    if (!player.getAbilities().instabuild) {
                        // The break callback receives the hand captured before damage, so the
                        // break event targets the hand that held the item.
                        itemStack.hurtAndBreak(durabilityCost, player, (owner) -> {
                            owner.broadcastBreakEvent(hand);
                        });
                    }
                    this.onUse(level, player, hand, itemStack);
                }
                player.awardStat(Stats.ITEM_USED.get(this));
                // This call sits outside the side check, so it runs on the server as well as the
                // client.
                this.onUseClient(level, player, hand, itemStack);
            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);
        // Refuse to start using once only one point of durability is left
        if (itemStack.getDamageValue() >= itemStack.getMaxDamage() - 1) {
            return InteractionResultHolder.fail(itemStack);
        } else {
            player.startUsingItem(hand);
            return InteractionResultHolder.consume(itemStack);
        }
    }

    @Override
    public boolean isValidRepairItem(ItemStack item, ItemStack repair) {
        // A non-null override fully replaces the default repair rule rather than adding to it.
        if (repairOverride != null) {
            return repairOverride.test(repair);
        }
        return super.isValidRepairItem(item, repair);
    }

    @Override
    public float getUseTimePercentage(ItemStack itemStack, Level level, int ticksUsingItem) {
        if (ticksUsingItem < 0) {
            return 0;
        }
        // With `useTime` 40 and 10 ticks held this gives 0.25, capped at 1 once the hold reaches
        // `useTime`.
        return Math.min((float) ticksUsingItem / useTime, 1);
    }
}
