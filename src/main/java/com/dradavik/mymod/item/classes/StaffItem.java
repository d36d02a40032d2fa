/*
 * Abstract base for chargeable staff items: using one starts a hold animated like a bow, and
 * releasing it after at least useTime ticks triggers the subclass effect. Tooltip lines for use
 * time and durability cost are built once and appended on every hover. On a qualifying release,
 * the server side first takes durability, except for players with instabuild, and then calls
 * onUseServer. onUseClient and the item-used stat follow on whichever side receives the release.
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
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class StaffItem extends TieredItem implements Vanishable, IUseTimeItem {
    protected final ToolTipBuilder toolTipBuilder;
    protected final int useTime;
    protected final int durabilityCost;

    public StaffItem(Tier pTier, Item.Properties pProperties, int useTime, int durabilityCost) {
        super(pTier, pProperties);
        this.useTime = useTime;
        this.durabilityCost = durabilityCost;
        // The tooltip is built from the constructor values, so hover text always matches the final
        // useTime and durabilityCost.
        this.toolTipBuilder = new ToolTipBuilder().addUseTime(this.useTime).addDurabilityCost(this.durabilityCost);
    }
    @Override
    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        this.toolTipBuilder.build(pTooltipComponents);
    }

    @Override
    public float getUseTimePercentage(ItemStack pStack, Level pLevel, int pTicksUsingItem) {
        if(pTicksUsingItem < 0f){
            return 0f;
        }
        // Gives the charge as a fraction, capped at full; with useTime 20, 10 ticks gives 0.5 and
        // 40 ticks gives 1.
        return Math.min((float) pTicksUsingItem / this.useTime, 1f);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack pStack) {
        return UseAnim.BOW;
    }

    @Override
    public int getUseDuration(ItemStack pStack) {
        // This long duration is the starting count that releaseUsing subtracts the remaining ticks
        // from.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemstack = pPlayer.getItemInHand(pUsedHand);
        // This only begins the hold; the effect itself waits for releaseUsing.
        pPlayer.startUsingItem(pUsedHand);
        return InteractionResultHolder.sidedSuccess(itemstack, pLevel.isClientSide);
    }
    /*
     * Called once the staff has been charged for at least useTime ticks and released.
     */
    protected abstract void onUseServer(Level level, Player player, InteractionHand hand, ItemStack itemstack);
    protected abstract void onUseClient(Level level, Player player, InteractionHand hand, ItemStack itemstack);

    @Override
    public void releaseUsing(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeCharged) {
        if(pLivingEntity instanceof Player player){
            InteractionHand hand = player.getUsedItemHand();
            // pTimeCharged counts down from getUseDuration, so ticksHeld is the ticks actually held. For
            // example, a release at 71970 gives 72000 - 71970 = 30, which fires when useTime is
            // 20.
            int ticksHeld = this.getUseDuration(pStack) - pTimeCharged;
            if(ticksHeld >= this.useTime){
                if(!pLevel.isClientSide){
                    if(!player.getAbilities().instabuild){
                        // Durability is taken before onUseServer runs, and a break broadcasts the
                        // break event for the hand that was used.
                        pStack.hurtAndBreak(this.durabilityCost, player, (pl) -> pl.broadcastBreakEvent(hand));
                    }
                    this.onUseServer(pLevel, player, hand, pStack);
                }
                // This sits outside the side check, so it also runs on the server, after
                // onUseServer.
                this.onUseClient(pLevel, player, hand, pStack);
                player.awardStat(Stats.ITEM_USED.get(this));
            }
        }

    }
}
