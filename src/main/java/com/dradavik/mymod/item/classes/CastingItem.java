/*
 * Turns a cooldown ability into a charged one: use() only starts holding the item, and the ability
 * fires on release once it has been held for at least useTime ticks. On release, the server hook
 * and cooldown run first and the shared hook runs after, the same order the parent uses for
 * instant use.
 */
package com.dradavik.mymod.item.classes;

import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class CastingItem extends CooldownItem implements IUseTimeItem {
    protected final int useTime;

    public CastingItem (Properties pProperties, int cooldown, int useTime) {
        super(pProperties, cooldown);
        this.useTime = useTime;
        toolTipBuilder.addUseTime(useTime);
    }

    @Override
    public float getUseTimePercentage(ItemStack itemstack, Level level, int ticksUsingItem) {
        // A negative tick count gives 0. Otherwise the fraction is capped at 1: with useTime 20,
        // 10 ticks gives 0.5 and 30 ticks gives 1.
        if (ticksUsingItem < 0.0f){
            return 0.0f;
        }
        return Math.min((float)ticksUsingItem / useTime, 1.0f);
    }

    @Override
    public int getUseDuration(ItemStack pStack, LivingEntity pEntity) {
        // This long duration means holding never ends by itself. releaseUsing reads the same value
        // to work out how many ticks were held.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.getItemInHand(pHand);
        pPlayer.startUsingItem(pHand);
        return InteractionResultHolder.sidedSuccess(itemstack, pLevel.isClientSide);
    }

    @Override
    public void releaseUsing(ItemStack itemStack, Level level, LivingEntity livingEntity, int time) {
        if (livingEntity instanceof Player player) {
            InteractionHand hand = player.getUsedItemHand();
            int useDuration = getUseDuration(itemStack, livingEntity);
            // time is the number of ticks left, so releasing after 25 ticks gives 72000 - 71975 =
            // 25 used.
            int used = useDuration - time;
            if (used >= useTime) {
                if (!level.isClientSide) {
                    onUseServer(level, player, hand, itemStack);
                    if (!player.isCreative()) {
                        player.getCooldowns().addCooldown(this, cooldown);
                    }
                }
                onUseClient(level, player, hand, itemStack);
                player.awardStat(Stats.ITEM_USED.get(this));
            }
        }
    }
}
