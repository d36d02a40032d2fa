// Stand-in for Minecraft's TicketType: the kind of a chunk ticket.
package net.minecraft.server.level;

import net.minecraft.world.level.ChunkPos;

public record TicketType<T>(String name) {
    public static final TicketType<ChunkPos> PLAYER = new TicketType<>("player");
}
