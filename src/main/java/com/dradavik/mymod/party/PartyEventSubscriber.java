package com.dradavik.mymod.party;

import com.mojang.logging.LogUtils;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.slf4j.Logger;

/**
 * Registered automatically on the game event bus for mod id "dradavik"; handlers must stay static to
 * be picked up.
 */
@EventBusSubscriber(modid = "dradavik")
public class PartyEventSubscriber {
    private static final Logger LOGGER = LogUtils.getLogger();
    @SubscribeEvent
    public static void onHurtEvent(LivingDamageEvent.Post event) {
        // Only server-side players are handled, so client copies of the entity never trigger
        // updates.
        if (event.getEntity() instanceof ServerPlayer player) {
            PartySystem system = new PartySystem(player.getServer());
            // Post comes after the health was lowered, so the health goes out as it is; only
            // healing (posted before it applies) passes a change.
            system.sendUpdate(player);
        }
    }
    @SubscribeEvent
    public static void onHealEvent(LivingHealEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            PartySystem system = new PartySystem(player.getServer());
            system.sendUpdate(player, event.getAmount());
        }
    }
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            PartySystem system = new PartySystem(player.getServer());
            // Respawn passes no amount, so this update carries no health change.
            system.sendUpdate(player);
        }
    }
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            PartySystem system = new PartySystem(player.getServer());
            system.sendLoginInit(player);
        }
    }
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            PartySystem system = new PartySystem(player.getServer());
            system.sendLogout(player);
        }
    }
}
