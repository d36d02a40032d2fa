/*
 * Boots the mod and checks, in one test, that every static DeferredRegister in the listed classes
 * has each entry bound to the same object in its built-in registry. It also checks that /dradavik
 * exists, that the party key opens the party screen, that a logout reaches a party member's
 * client, and that the mod list opens the config screen.
 */
package com.dradavik.mymod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.UUID;

import com.dradavik.mymod.advancements.ModCriteriaTriggers;
import com.dradavik.mymod.attachments.ModAttachments;
import com.dradavik.mymod.block.ModBlocks;
import com.dradavik.mymod.block.entity.ModBlockEntities;
import com.dradavik.mymod.client.party.ClientPartyData;
import com.dradavik.mymod.effect.ModEffects;
import com.dradavik.mymod.enchantment.ModEnchantmentEffects;
import com.dradavik.mymod.entity.ModEntityTypes;
import com.dradavik.mymod.item.ModArmorMaterials;
import com.dradavik.mymod.item.ModDataComponents;
import com.dradavik.mymod.item.ModItems;
import com.dradavik.mymod.item.creativeTab.DradavikCreativeTab;
import com.dradavik.mymod.painting.ModPaintings;
import com.dradavik.mymod.recipe.ModRecipes;
import com.dradavik.mymod.screen.ModMenuTypes;
import com.dradavik.mymod.screen.party.DefaultPartyScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.junit.jupiter.api.Test;

/** S1: the mod loads, its registers are filled and its subscribers listen on their buses. */
class ModLoadTest extends GameTestBase {
    @Test
    void modLoadsWithRegistersAndSubscribers() throws Exception {
        assertTrue(restart().contains("Loaded mod dradavik"));

        // Every register MyMod attaches: each entry is in its registry under its id.
        int entries = 0;
        // Each listed class must hold at least one register; a new register class must be added
        // here to be checked.
        for (Class<?> c : new Class<?>[] {ModArmorMaterials.class, ModAttachments.class, ModBlocks.class, ModBlockEntities.class,
                ModCriteriaTriggers.class, ModDataComponents.class, ModEffects.class, ModEntityTypes.class,
                ModEnchantmentEffects.class, ModItems.class, ModMenuTypes.class, ModPaintings.class, ModRecipes.class,
                DradavikCreativeTab.class}) {
            boolean found = false;
            for (Field f : c.getDeclaredFields()) {
                // Only static fields typed as a DeferredRegister are read, because f.get(null)
                // below has no instance to read from.
                if (!Modifier.isStatic(f.getModifiers()) || !DeferredRegister.class.isAssignableFrom(f.getType()))
                    continue;
                f.setAccessible(true);
                DeferredRegister<?> register = (DeferredRegister<?>) f.get(null);
                Registry<?> registry = BuiltInRegistries.REGISTRIES.get(register.getRegistryKey().location());
                for (DeferredHolder<?, ?> holder : register.getEntries()) {
                    assertTrue(holder.isBound(), holder.getId().toString());
                    // assertSame checks identity: the holder must resolve to the very object
                    // registered under its id, and the id names the failing entry.
                    assertSame(holder.get(), registry.get(holder.getId()), holder.getId().toString());
                    entries++;
                }
                found = true;
            }
            assertTrue(found, c.getSimpleName());
        }
        // This bound stops the loops from passing with almost nothing registered; 100 entries or
        // fewer fail.
        assertTrue(entries > 100, "entries " + entries);

        // ModEvents (game bus): RegisterCommandsEvent added /dradavik.
        assertTrue(run("/dradavik help").startsWith("[chat] Dradavik commands:"));

        // ClientEvents: the mod-bus class registered the key, the game-bus class handles its press.
        run("key key.dradavik.party");
        // Dev is in no party at this point, and the key opens DefaultPartyScreen.
        assertInstanceOf(DefaultPartyScreen.class, Minecraft.getInstance().screen);

        // PartyEventSubscriber (game bus): a member's logout reaches the other member's client.
        run("close", "/party create", "login Bob", "/party invite Bob", "as Bob", "/party join Dev", "as Dev");
        UUID bob = game.server.getPlayerList().getPlayerByName("Bob").getUUID();
        assertTrue(ClientPartyData.getMemberData(bob).online());
        run("logout Bob");
        assertFalse(ClientPartyData.getMemberData(bob).online());
        // Bob still counts after logging out: the logout marks him offline and leaves the party at
        // two members.
        assertEquals(2, ClientPartyData.getMemberCount());

        // MyModClient: the config screen extension point, as the mod list's Config button opens it.
        run("mods dradavik");
        assertInstanceOf(ConfigurationScreen.class, Minecraft.getInstance().screen);
    }
}
