// Stand-in for NeoForge's ConfigurationScreen: only what this mod calls. Lists every config of a mod
// (by file) with each value's name and current value; Escape goes back to the screen it came from.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    private final String modId;
    private final Screen parent;

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        super(Component.translatable(mod.getModId() + ".configuration.title"));
        this.modId = mod.getModId();
        this.parent = parent;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawString(font, title, (width - font.width(title)) / 2, 8, 0xFFFFFF, true);
        int y = 24;
        for (ModConfig config : ConfigTracker.INSTANCE.configs(modId)) {
            guiGraphics.drawString(font, config.getFileName(), 20, y, 0xFFFF55, true);
            y += 12;
            for (ModConfigSpec.ConfigValue<?> value : config.getSpec().getValues()) {
                guiGraphics.drawString(font, Component.translatable(modId + ".configuration." + value.getName()), 28, y, 0xFFFFFF, true);
                guiGraphics.drawString(font, String.valueOf(value.get()), 300, y, 0xA0A0A0, true);
                y += 12;
            }
        }
    }

    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }
}
