/*
 * Gives the Glowing effect, on the server, to every other player within 128 blocks of the user and
 * to the user as well; the cooldown length is passed to CooldownItem. If nobody is in range, the
 * user gets a translated message but still glows. The client side does nothing.
 */
package com.dradavik.mymod.item.custom;

import com.dradavik.mymod.item.classes.CooldownItem;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FriendRadarItem extends CooldownItem {

    private static final String NO_PLAYERS = "item.dradavik.friend_radar.no_players";
    private static final String[] DESCRIPTIONS = {"item.dradavik.friend_radar.description"};
    /**
     * range(128) matches the 128-block box inflation in onUseServer: the box gathers candidates
     * and this condition filters them by distance.
     */
    private static final TargetingConditions TARGETING = TargetingConditions.forNonCombat().range(128);

    public FriendRadarItem(Item.Properties properties, int cooldown) {
        super(properties, cooldown);
        toolTipBuilder.addDescription(DESCRIPTIONS);
    }

    private static MobEffectInstance getEffect() {
        // 400 ticks is 20 seconds at 20 ticks per second, and amplifier 1 is level II; the two
        // false flags turn off the ambient look and the particles, while the final true keeps the
        // effect icon.
        return new MobEffectInstance(MobEffects.GLOWING, 400, 1, false, false, true);
    }

    @Override
    protected void onUseServer(Level level, Player user, InteractionHand usedHand, ItemStack usedItem) {
        List<Player> players = level.getNearbyPlayers(TARGETING, user, user.getBoundingBox().inflate(128));

        if (players.isEmpty()) user.sendSystemMessage(Component.translatable(NO_PLAYERS));

        for (Player targetedPlayers : players) {
            // A fresh instance for each player, since an entity keeps and counts down the instance
            // it is given.
            targetedPlayers.addEffect(getEffect());
        }

        // The targeting check leaves the user itself out of the nearby list, so the user gets its
        // own effect here.
        user.addEffect(getEffect());
    }

    @Override
    protected void onUseClient(Level level, Player user, InteractionHand usedHand, ItemStack usedItem) {

    }
}
