// Stand-in for Minecraft's ServerChunkCache: the chunk tickets of a level, stored, nothing more.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.ChunkPos;

public class ServerChunkCache {
    private final List<Ticket> tickets = new ArrayList<>();

    public <T> void addRegionTicket(TicketType<T> type, ChunkPos pos, int radius, T value) {
        tickets.add(new Ticket(type, pos, radius, value));
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public record Ticket(TicketType<?> type, ChunkPos pos, int radius, Object value) {
    }
}
