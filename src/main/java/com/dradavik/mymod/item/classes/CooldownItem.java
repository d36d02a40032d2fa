package com.dradavik.mymod.item.classes;

import com.dradavik.mymod.utility.ToolTipBuilder;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Base for items whose ability fires the moment they are used, followed by a cooldown.
 */
public abstract class CooldownItem extends Item {

    protected final ToolTipBuilder toolTipBuilder;
    protected final int cooldown;

    /**
     * parent class for items that have a cooldown
     * @param pProperties The properties of the item
     * @param cooldown The time needed to wait before being able to reuse the ability
     */
    public CooldownItem(Properties pProperties,int cooldown) {
        super(pProperties);
        this.cooldown = cooldown;
        // The tooltip builder is made here so that subclass constructors can add lines after
        // super(), as CastingItem does with its use time.
        toolTipBuilder = new ToolTipBuilder()
                .addCoolDown(this.cooldown);
    }

    /**
     * Runs only on the server side, e.g. for spawning projectiles
     * @param pLevel The current level of the player
     * @param pPlayer The player using the item
     * @param pHand Which hand the item is being used on
     * @param pStack The item stack of the item being used
     */
    protected abstract void onUseServer (Level pLevel, Player pPlayer, InteractionHand pHand, ItemStack pStack);

    /**
     * Runs on both sides after the server-side handling, e.g. for particle effects
     * @param pLevel The current level of the player
     * @param pPlayer The player using the item
     * @param pHand Which hand the item is being used on
     * @param pStack The item stack of the item being used
     */
    protected abstract void onUseClient (Level pLevel, Player pPlayer, InteractionHand pHand, ItemStack pStack);

    @Override
    public InteractionResultHolder<ItemStack> use(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemStack = pPlayer.getItemInHand(pHand);

        // Server-only effects run first. The cooldown is set only on the server and is skipped for
        // creative players.
        if (!pLevel.isClientSide) {
            onUseServer(pLevel, pPlayer, pHand, itemStack);
            if (!pPlayer.isCreative()) {
                pPlayer.getCooldowns().addCooldown(this, cooldown);
            }
        }

        // Runs on both sides. On the server it runs after the server effects and the cooldown.
        onUseClient(pLevel, pPlayer, pHand, itemStack);

        pPlayer.awardStat(Stats.ITEM_USED.get(this));
        return InteractionResultHolder.sidedSuccess(itemStack, pLevel.isClientSide());
    }

    @Override
    public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
        // Tooltip lines come only from the builder filled at construction, so they are the same
        // for every stack.
        toolTipBuilder.build(pTooltipComponents);
    }
}
