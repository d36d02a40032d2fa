/*
 * Server-side game event handlers. They register the mod's commands and take a configured number
 * of levels on death when keepInventory is on. Armor and other non-hand equipment changes are
 * forwarded to dash handling. Each server player tick clears the HEARTH and DASH attachments and
 * then ticks dash and party teleport state. Joining a level sends the dash state and party
 * teleport cooldown to that player's client, and the end of the hearthing effect is passed to the
 * hearth handler.
 */
package com.dradavik.mymod.event;

import com.dradavik.mymod.attachments.ModAttachments;
import com.dradavik.mymod.attachments.dash.DashAttachmentHandler;
import com.dradavik.mymod.attachments.party.PartyTeleportAttachmentHelper;
import com.dradavik.mymod.commands.DradavikCommand;
import com.dradavik.mymod.commands.party.PartyCommand;
import com.dradavik.mymod.config.Config;
import com.dradavik.mymod.effect.ModEffects;
import com.dradavik.mymod.network.handlers.numeric.HearthServerHandler;
import com.dradavik.mymod.network.packets.PartyTeleportPacket;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "dradavik")
public class ModEvents {
    /**
     * Translation key for the death penalty message; its one argument is the number of levels
     * lost.
     */
    private static final String DEATH_MESSAGE = "system.dradavik.message.death";

    @SubscribeEvent
    public static void onCommandRegister(RegisterCommandsEvent event) {
        DradavikCommand.register(event.getDispatcher());
        PartyCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public static void onPlayerCloned(PlayerEvent.Clone event) {
        // Only clones made by death count; other clones, such as returning from the End, never
        // take a penalty.
        if (event.isWasDeath()) {
            if (event.getOriginal().level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) {
                var player = event.getEntity();

                // The penalty is negated so it can be passed straight to giveExperienceLevels. A
                // penalty of zero sends no message.
                int exp_gain = -Config.DEATH_PENALTY.get();
                if (exp_gain == 0)
                    return;

                int player_levels = player.experienceLevel;
                // The loss is capped at the player's current level. A player at level 3 with a
                // penalty of 5 gets -3, ends at level 0, and is told 3 levels were lost.
                if (Math.abs(exp_gain) > player_levels) exp_gain = -player_levels;
                player.giveExperienceLevels(exp_gain);

                player.sendSystemMessage(Component.translatable(DEATH_MESSAGE, Math.abs(exp_gain)));
            }
        }
    }

    @SubscribeEvent
    public static void onLivingEquipmentChange(LivingEquipmentChangeEvent event) {
        // Only server players are handled, so client copies of the event and non-player entities
        // do nothing.
        if (!(event.getEntity() instanceof ServerPlayer player) || player.level().isClientSide)
            return;

        // Hand slot changes are ignored, so dash handling only sees changes to armor and other
        // non-hand slots.
        if (event.getSlot() == EquipmentSlot.MAINHAND || event.getSlot() == EquipmentSlot.OFFHAND)
            return;

        DashAttachmentHandler.handleEquipmentChange(player, event.getFrom(), event.getTo());
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Pre event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || player.level().isClientSide())
            return;

        // Both attachments are removed whenever they are present, before the tick handlers below
        // run.
        if (player.hasData(ModAttachments.HEARTH))
            player.removeData(ModAttachments.HEARTH);

        if (player.hasData(ModAttachments.DASH))
            player.removeData(ModAttachments.DASH);

        // Dash state is ticked before party teleport state on each server player tick.
        DashAttachmentHandler.Tick(player);
        PartyTeleportAttachmentHelper.Tick(player);
    }

    @SubscribeEvent
    public static void onPlayerJoinWorld(EntityJoinLevelEvent event) {
        // This fires every time the player is added to a server level, including respawns and
        // dimension changes, so the client copy is resent each time.
        if (!event.getLevel().isClientSide() && event.getEntity() instanceof ServerPlayer player) {
            player.connection.send(DashAttachmentHandler.CreateDashPacket(player));
            player.connection.send(new PartyTeleportPacket(PartyTeleportAttachmentHelper.GetPartyTeleportCooldown(player), player.getUUID()));
        }
    }

    // server-side
    @SubscribeEvent
    public static void onEffectExpired(MobEffectEvent.Expired event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            var effect = event.getEffectInstance();
            // The event can carry no effect instance, and in that case there is nothing to check.
            if (effect == null) return;

            // Only the end of HEARTHING triggers the hearth handler; other expiring effects are
            // ignored.
            if (effect.is(ModEffects.HEARTHING)) {
                HearthServerHandler.handleHearthEffectExpired(player);
            }
        }
    }
}
