/*
 * Throws a knife on use: on the server it builds a ThrowingKnifeEntity with this item's damage,
 * gives it the held stack, aims it along the player's view and adds it to the level. On both sides
 * the use stat is then counted, and the stack is shrunk outside creative.
 */
package com.dradavik.mymod.item.custom;

import com.dradavik.mymod.entity.custom.ThrowingKnifeEntity;

import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A knife thrown on use. The thrown knife hits for this item's damage. Each throw uses up one
 * knife unless the player is in creative.
 */
public class ThrowingKnifeItem extends Item {
    private final int damage;

    public ThrowingKnifeItem(Item.Properties properties, int damage) {
        super(properties);
        this.damage = damage;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);

        // The knife entity only exists on the server; it shows the knife it was thrown from.
        if (!level.isClientSide) {
            ThrowingKnifeEntity knife = new ThrowingKnifeEntity(level, player, damage);
            knife.setItem(itemStack);
            // Pitch and yaw come from the player's view; 0.0f is the roll offset, 1.5f the launch
            // speed and 1.0f the spread.
            knife.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0f, 1.5f, 1.0f);
            level.addFreshEntity(knife);
        }

        player.awardStat(Stats.ITEM_USED.get(this));
        if (!player.getAbilities().instabuild) {
            itemStack.shrink(1);
        }
        // sidedSuccess gives SUCCESS on the client and CONSUME on the server, along with the stack
        // as shrunk above.
        return InteractionResultHolder.sidedSuccess(itemStack, level.isClientSide());
    }
}
