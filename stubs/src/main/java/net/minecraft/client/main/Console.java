// Stand-in for the player's keyboard and mouse (the host's own code): one console line, dispatched
// on its first word. A line starting with '/' dispatches as "/". Each group adds its lines here.
package net.minecraft.client.main;

import java.util.stream.Collectors;

import net.minecraft.client.ClientConsole;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ItemConsole;

public class Console {
    private final Game game;

    public Console(Game game) {
        this.game = game;
    }

    public void exec(String line) {
        // The client sees the server's state as it is before each input, as it would between frames.
        game.syncClient();
        String[] words = line.trim().split("\\s+");
        String head = words[0].startsWith("/") ? "/" : words[0];
        switch (head) {
            case "" -> {
            }
            case "login" -> game.server.getPlayerList().login(words[1]);
            case "logout" -> {
                ServerPlayer player = named(words[1]);
                if (player != null)
                    game.server.getPlayerList().logout(player);
            }
            case "as" -> {
                ServerPlayer player = named(words[1]);
                if (player != null)
                    game.setActor(player);
            }
            case "tick" -> game.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
            case "status" -> status(game.actor());
            case "key", "click", "type", "press", "close", "screen", "hud", "mods" -> ClientConsole.exec(game, head, line);
            case "select", "use", "release", "useon", "attack", "slot", "inv", "tab" -> ItemConsole.exec(game, head, words);
            case "/" -> game.server.getCommands().performPrefixedCommand(game.actor().createCommandSourceStack(), line.trim());
            case "quit" -> game.close();
            default -> game.out.println("Unknown line: " + line);
        }
    }

    private ServerPlayer named(String name) {
        ServerPlayer player = game.server.getPlayerList().getPlayerByName(name);
        if (player == null)
            game.out.println("No player " + name);
        return player;
    }

    private void status(ServerPlayer p) {
        game.out.printf("%s at %.2f %.2f %.2f (yaw %.1f, pitch %.1f) in %s%n", p.getName().getString(), p.getX(), p.getY(), p.getZ(),
                p.getYRot(), p.getXRot(), p.level().dimension().location());
        game.out.printf("health %.1f/%.1f, food %d, level %d, xp %.2f%n", p.getHealth(), p.getMaxHealth(), p.getFoodData().getFoodLevel(),
                p.experienceLevel, p.experienceProgress);
        game.out.println("effects: " + p.getActiveEffects().stream()
                .map(e -> e.getEffect().getRegisteredName() + " " + e.getAmplifier() + " " + e.getDuration())
                .collect(Collectors.joining(", ")));
    }
}
