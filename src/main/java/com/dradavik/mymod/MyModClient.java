package com.dradavik.mymod;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = MyMod.MOD_ID, dist = Dist.CLIENT)
@SuppressWarnings("unused")
public class MyModClient {
    /**
     * This is built only on the physical client, in addition to MyMod, so the client-only
     * ConfigurationScreen stays out of common code.
     */
    public MyModClient(IEventBus modEventBus, ModContainer modContainer) {
        // Allow NeoForge to create a config screen for this mod's configs.
        // You can open it via Mods -> Options next to the mod name
        modContainer.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
