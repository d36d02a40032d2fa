// Stand-in for the player's keyboard, mouse and monitor (the host's own code, not a class the mod
// calls): the client's console lines key, click, type, press, close, screen, hud and mods.
package net.minecraft.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Game;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class ClientConsole {
    public static void exec(Game game, String head, String line) {
        Minecraft mc = Minecraft.getInstance();
        String rest = line.trim().substring(head.length()).trim();
        switch (head) {
            case "key" -> NetworkRegistry.clientInput(() -> {
                if (!mc.pressKey(rest))
                    game.out.println("No key " + rest);
            });
            case "click" -> {
                String[] xy = rest.split("\\s+");
                NetworkRegistry.clientInput(() -> mc.mouseClick(Integer.parseInt(xy[0]), Integer.parseInt(xy[1])));
            }
            case "type" -> NetworkRegistry.clientInput(() -> mc.typeText(rest));
            case "press" -> NetworkRegistry.clientInput(() -> mc.pressKey(Integer.parseInt(rest)));
            case "close" -> NetworkRegistry.clientInput(() -> {
                if (mc.screen != null)
                    mc.screen.onClose();
            });
            case "screen" -> {
                Screen screen = mc.screen;
                if (screen == null) {
                    game.out.println("No screen");
                } else {
                    game.out.println("screen " + screen.getClass().getSimpleName() + " \"" + screen.getTitle().getString() + "\"");
                    print(game, mc.renderScreen());
                }
            }
            case "hud" -> {
                game.out.println("hud");
                print(game, mc.renderHud());
            }
            case "mods" -> {
                ModContainer mod = ModLoader.getMod(rest);
                IConfigScreenFactory factory = mod == null ? null : mod.getCustomExtension(IConfigScreenFactory.class).orElse(null);
                if (factory == null)
                    game.out.println("No config screen for " + rest);
                else
                    mc.setScreen(factory.createScreen(mod, mc.screen));
            }
            default -> throw new IllegalArgumentException(head);
        }
    }

    private static void print(Game game, GuiGraphics guiGraphics) {
        guiGraphics.draws().forEach(draw -> game.out.println("  " + draw));
    }
}
