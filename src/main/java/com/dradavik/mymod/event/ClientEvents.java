/*
 * Client-only event handlers in two nested subscriber classes. The game-bus class turns dash,
 * hearth and party key presses into server packets or party screens, and advances the client-side
 * dash and party timers on the local player's ticks. The mod-bus class handles client setup:
 * entity client setup, a "filled" item property for the shulker bundle, the quest board screen,
 * key mappings, four HUD layers and the sized bundle tooltip renderer.
 */
package com.dradavik.mymod.event;

import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.client.dash.ClientDashData;
import com.dradavik.mymod.client.dash.DashHUDOverlay;
import com.dradavik.mymod.client.gui.CompassHUDOverlay;
import com.dradavik.mymod.client.gui.SwingTimerHUDOverlay;
import com.dradavik.mymod.client.party.ClientPartyData;
import com.dradavik.mymod.client.party.PartyHUDOverlay;
import com.dradavik.mymod.client.sizedBundles.ClientSizedBundleTooltip;
import com.dradavik.mymod.effect.ModEffects;
import com.dradavik.mymod.entity.ModEntityTypes;
import com.dradavik.mymod.item.ModItems;
import com.dradavik.mymod.item.classes.SizedBundleItem;
import com.dradavik.mymod.item.classes.SizedBundleTooltip;
import com.dradavik.mymod.keybind.ModKeyBindings;
import com.dradavik.mymod.network.packets.ClientInputPacket;
import com.dradavik.mymod.screen.ModMenuTypes;
import com.dradavik.mymod.screen.party.DefaultPartyScreen;
import com.dradavik.mymod.screen.party.LeaderPartyScreen;
import com.dradavik.mymod.screen.party.MemberPartyScreen;
import com.dradavik.mymod.screen.questBoard.QuestBoardScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@OnlyIn(Dist.CLIENT)
public class ClientEvents {

    /**
     * Handlers on the game event bus; they run for every key event and player tick while the
     * client is running.
     */
    @EventBusSubscriber(modid = "dradavik", value = Dist.CLIENT)
    public static class ClientNeoforgeEvents {
        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            LocalPlayer player = Minecraft.getInstance().player;
            // There is no local player until a world is joined, so key presses before that are
            // ignored.
            if (player == null) return;

            // consumeClick comes first in each condition, so one queued press is used up even when
            // the player checks fail. A dash pressed in mid-air is dropped rather than saved for
            // landing.
            if (ModKeyBindings.DASH_KEY.consumeClick() && player.isAlive() && !player.isSleeping() && player.onGround()) {
                // The client checks its own cooldown copy first, so the server only receives a
                // dash request when the local data says a dash is ready.
                if (ClientDashData.dashReady()) {
                    PacketDistributor.sendToServer(ClientInputPacket.DashPacket());
                } else {
                    // When the dash is not ready, nothing is sent and the client dash data is
                    // marked with setImpatient(6).
                    ClientDashData.setImpatient(6);
                }
            }

            // Hearth requests are blocked on the client while the player has HEARTH_FATIGUE.
            if (ModKeyBindings.HEARTH_KEY.consumeClick() &&
                    player.isAlive() && !player.isSleeping() && !player.hasEffect(ModEffects.HEARTH_FATIGUE)) {
                PacketDistributor.sendToServer(ClientInputPacket.HearthPacket());
            }

            // The party screen opens only when no container or inventory menu is active, so it
            // never replaces an open menu.
            if (ModKeyBindings.PARTY_KEY.consumeClick() && player.isAlive() && !player.isSleeping() && !player.inventoryMenu.active && !player.hasContainerOpen()) {
                // Which screen opens depends on party state: no party opens the default screen, a
                // leader gets the leader screen, and any other member gets the member screen.
                if (ClientPartyData.isEmpty()) {
                    Minecraft.getInstance().setScreen(new DefaultPartyScreen());
                } else if (ClientPartyData.isLeader()) {
                    Minecraft.getInstance().setScreen(new LeaderPartyScreen());
                } else {
                    Minecraft.getInstance().setScreen(new MemberPartyScreen());
                }
            }
        }

        @SubscribeEvent
        public static void onClientTick(PlayerTickEvent.Pre event) {
            // PlayerTickEvent also fires on the logical server in singleplayer, and on the client for
            // every player in view. Only the local player's client-side ticks may advance the
            // client-side timers.
            if (!event.getEntity().level().isClientSide || event.getEntity() != Minecraft.getInstance().player)
                return;

            // The dash timer advances on every local player tick.
            ClientDashData.tick();

            // The party timer advances only while canTeleport is false, so it stops being ticked
            // once teleporting becomes available.
            if (!ClientPartyData.canTeleport())
                ClientPartyData.tick();
        }
    }


    /**
     * Handlers on the mod bus, which fire once during client startup and registration.
     */
    @EventBusSubscriber(modid = "dradavik", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
    public static class ClientModBusEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // This call runs directly on the setup event's thread, unlike the item property
            // registration below, which goes through enqueueWork to run on the main thread.
            ModEntityTypes.onClientSetup();

            // The "filled" property returns getFullnessDisplay for the stack, so the bundle's item
            // model overrides can select a texture by fullness.
            event.enqueueWork(() ->
                    ItemProperties.register(ModItems.SHULKER_BUNDLE.get(), MyMod.createResourceLocation("filled"), (stack, level, entity, seed) ->
                            SizedBundleItem.getFullnessDisplay(stack))
            );
        }

        @SubscribeEvent
        public static void onScreenRegister(RegisterMenuScreensEvent event) {
            // Opening a QUEST_BOARD_MENU on the client builds a QuestBoardScreen through its
            // constructor reference.
            event.register(ModMenuTypes.QUEST_BOARD_MENU.get(), QuestBoardScreen::new);
        }

        @SubscribeEvent
        public static void onKeyRegister(RegisterKeyMappingsEvent event) {
            ModKeyBindings.register(event);
        }

        @SubscribeEvent
        public static void registerGuiLayers(RegisterGuiLayersEvent event) {
            // Each layer is registered above all layers known at that moment, under its own
            // "dradavik" id.
            event.registerAboveAll(MyMod.createResourceLocation("dash"), DashHUDOverlay.HUD_DASH);
            event.registerAboveAll(MyMod.createResourceLocation("coords"), CompassHUDOverlay.HUD_COMPASS);
            event.registerAboveAll(MyMod.createResourceLocation("swing_timer"), SwingTimerHUDOverlay.HUD_SWING_TIMER);
            event.registerAboveAll(MyMod.createResourceLocation("party"), PartyHUDOverlay.HUD_PARTY);
        }

        @SubscribeEvent
        public static void onRegisterClientTooltipComponents(RegisterClientTooltipComponentFactoriesEvent event) {
            // Tooltip data of type SizedBundleTooltip is turned into a ClientSizedBundleTooltip
            // for rendering.
            event.register(SizedBundleTooltip.class, ClientSizedBundleTooltip::new);
        }
    }
}
