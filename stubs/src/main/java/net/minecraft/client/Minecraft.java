// Stand-in for Minecraft's Minecraft (the client): only what this mod and the host call. The local
// player and level (set by the host), the open screen, font, options, toasts, HUD layers and game
// mode of a GUI-scaled 427x240 window, and the keyboard and mouse the console drives.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    /**
     * A fixed GUI size, where Minecraft's follows the window size and GUI scale.
     */
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public final Font font = new Font();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode(this);
    /** The HUD layers in drawing order (RegisterGuiLayersEvent fills it). */
    public final Map<ResourceLocation, LayeredDraw.Layer> hudLayers = new LinkedHashMap<>();
    private final ToastComponent toasts = new ToastComponent(this);
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    /** The entity under the crosshair, when something has picked one. */
    public Entity crosshairPickEntity;
    private long ticks;
    private int mouseX;
    private int mouseY;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ToastComponent getToasts() {
        return toasts;
    }

    /**
     * Always the local player here, where Minecraft's returns the camera entity, which can be
     * another entity, as when spectating.
     */
    public Entity getCameraEntity() {
        return player;
    }

    public boolean isLocalPlayer(UUID id) {
        return player != null && player.getUUID().equals(id);
    }

    /** Replaces the open screen (null closes it); the new one is sized and initialised. */
    public void setScreen(Screen newScreen) {
        if (screen != null)
            screen.removed();
        screen = newScreen;
        if (newScreen != null)
            newScreen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }

    /** Game time as the toasts count it: 50 ms a tick. */
    public long getGameTimeMillis() {
        return ticks * 50;
    }

    /** One client tick; the frame drawn in it lets the toasts that ran out go. */
    public void tick() {
        ticks++;
        toasts.render(new GuiGraphics(GUI_WIDTH, GUI_HEIGHT));
    }

    /** Closes the screen and drops the toasts, as leaving a world does. */
    public void clearClientLevel() {
        setScreen(null);
        toasts.clear();
        player = null;
        level = null;
    }

    /** Draws the open screen once, with the mouse where it last clicked; null when none is open. */
    public GuiGraphics renderScreen() {
        if (screen == null)
            return null;
        GuiGraphics guiGraphics = new GuiGraphics(GUI_WIDTH, GUI_HEIGHT);
        screen.render(guiGraphics, mouseX, mouseY, 0);
        return guiGraphics;
    }

    /** Draws the HUD layers, then the toasts, once. */
    public GuiGraphics renderHud() {
        GuiGraphics guiGraphics = new GuiGraphics(GUI_WIDTH, GUI_HEIGHT);
        hudLayers.values().forEach(layer -> layer.render(guiGraphics, 0));
        toasts.render(guiGraphics);
        return guiGraphics;
    }

    public void mouseClick(int x, int y) {
        mouseX = x;
        mouseY = y;
        if (screen != null)
            screen.mouseClicked(x, y, 0);
    }

    public void typeText(String text) {
        if (screen != null)
            text.chars().forEach(c -> screen.charTyped((char) c, 0));
    }

    /** A key press: to the open screen if any, else to the mappings on that key; then InputEvent.Key. */
    public void pressKey(int keyCode) {
        if (screen != null) {
            screen.keyPressed(keyCode, 0, 0);
        } else {
            for (KeyMapping mapping : KeyMapping.ALL.values())
                if (mapping.key == keyCode)
                    mapping.press();
        }
        NeoForge.EVENT_BUS.post(new InputEvent.Key());
    }

    /** Presses the key of the named mapping; false when no mapping has that name. */
    public boolean pressKey(String mappingName) {
        KeyMapping mapping = KeyMapping.ALL.get(mappingName);
        if (mapping == null)
            return false;
        pressKey(mapping.key);
        return true;
    }
}
