// Stand-in for Minecraft's integrated game (client plus server, as in single player): the host's
// own code, not a class the mod calls. Main and the tests start it, then feed it console lines.
package net.minecraft.client.main;

import java.io.PrintStream;
import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public class Game {
    public static final String LOCAL_NAME = "Dev";
    private static boolean loaded;
    private static Game current;
    public final PrintStream out;
    public final MinecraftServer server;
    private final Console console = new Console(this);
    private UUID actorId;
    private boolean closed;

    private Game(Path gameDir, PrintStream out) {
        this.out = out;
        this.server = new MinecraftServer(gameDir, out);
    }

    /** Loads the mods (once per JVM), starts the server and the client, and logs Dev in. */
    public static Game start(Path gameDir, PrintStream out) {
        loadMods();
        ModLoader.getMods().keySet().forEach(id -> out.println("Loaded mod " + id));
        Game game = new Game(gameDir, out);
        current = game;
        game.server.start();
        ServerPlayer dev = game.server.getPlayerList().createPlayer(LOCAL_NAME);
        game.actorId = dev.getUUID();
        game.connectClient(dev);
        game.server.getPlayerList().placeNewPlayer(dev, true);
        return game;
    }

    private static synchronized void loadMods() {
        if (loaded)
            return;
        loaded = true;
        // As the game's bootstrap, the vanilla effects are registered before the mods load, also those
        // only a command names (minecraft:hunger).
        MobEffects.HUNGER.value();
        // Only the setup and registration events below are posted, once and in this order on this
        // thread, while NeoForge's loader posts more and runs some of them in parallel.
        ModLoader.load(Dist.CLIENT);
        ModLoader.postModBus(new FMLCommonSetupEvent());
        ModLoader.postModBus(new RegisterPayloadHandlersEvent());
        ModLoader.postModBus(new FMLClientSetupEvent());
        ModLoader.postModBus(new RegisterKeyMappingsEvent());
        ModLoader.postModBus(new RegisterGuiLayersEvent());
        ModLoader.postModBus(new RegisterMenuScreensEvent());
        ModLoader.postModBus(new RegisterClientTooltipComponentFactoriesEvent());
        CreativeModeTabs.buildAllTabContents();
    }

    /** The game that runs now, for the console lines of each group. */
    public static Game get() {
        return current;
    }

    public void exec(String line) {
        console.exec(line);
    }

    /** The player who types the console lines (Dev, or the one named by `as` until that one leaves). */
    public ServerPlayer actor() {
        ServerPlayer player = server.getPlayerList().getPlayer(actorId);
        return player != null ? player : server.getPlayerList().getLocalPlayer();
    }

    public void setActor(ServerPlayer player) {
        actorId = player.getUUID();
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        if (closed)
            return;
        closed = true;
        server.stop();
        Minecraft.getInstance().clearClientLevel();
    }

    /** Runs n game ticks: the server tick, the copy of the local player's state, the client tick. */
    public void tick(int n) {
        // Time passes only when tick is called, on this thread, while Minecraft's integrated
        // server ticks on its own thread about twenty times a second.
        for (int i = 0; i < n; i++) {
            server.tickServer();
            syncClient();
            LocalPlayer local = Minecraft.getInstance().player;
            if (local != null) {
                // Only the client player's Pre and Post tick events are posted here, while
                // Minecraft posts them from each player's own tick on both sides.
                NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(local));
                NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(local));
            }
            Minecraft.getInstance().tick();
        }
    }

    /** Makes the client's level and LocalPlayer for the local server player, as joining a world does. */
    void connectClient(ServerPlayer player) {
        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = new ClientLevel(player.level().dimension(), server.registryAccess());
        LocalPlayer local = new LocalPlayer(level, player.getUUID(), player.getName().getString());
        mc.level = level;
        mc.player = local;
        local.copyStateFrom(player);
        level.addFreshEntity(local);
    }

    /** Copies to the LocalPlayer what the client reads of the local server player. */
    public void syncClient() {
        Minecraft mc = Minecraft.getInstance();
        ServerPlayer player = server.getPlayerList().getLocalPlayer();
        if (mc.player == null || player == null)
            return;
        if (mc.level.dimension() != player.level().dimension()) {
            mc.level = new ClientLevel(player.level().dimension(), server.registryAccess());
            mc.player.setLevel(mc.level);
            mc.player.copyStateFrom(player);
            mc.level.addFreshEntity(mc.player);
        }
        mc.player.copyStateFrom(player);
    }
}
