// Stand-in for NeoForge's IPayloadContext: only what this mod calls. The receiving side of one
// payload: the player it concerns there (the sender on the server, the LocalPlayer on the client).
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();

    /** Runs the task at once; the future is completed, or failed with what the task threw. */
    CompletableFuture<Void> enqueueWork(Runnable task);

    void disconnect(Component reason);
}
