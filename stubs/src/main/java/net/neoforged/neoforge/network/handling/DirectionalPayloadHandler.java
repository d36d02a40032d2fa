// Stand-in for NeoForge's DirectionalPayloadHandler: only what this mod calls. Sends a payload to
// the client handler or the server handler by the side that received it.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record DirectionalPayloadHandler<T extends CustomPacketPayload>(IPayloadHandler<T> clientSide, IPayloadHandler<T> serverSide)
        implements IPayloadHandler<T> {
    /**
     * Picks the handler by the player's level side; NeoForge picks by packet flow.
     */
    @Override
    public void handle(T payload, IPayloadContext context) {
        (context.player().level().isClientSide() ? clientSide : serverSide).handle(payload, context);
    }
}
