// Stand-in for Minecraft's ServerChunkCache: the chunk tickets of a level, stored until their
// type's timeout has passed, nothing more.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.ChunkPos;

public class ServerChunkCache {
    private final List<Ticket> tickets = new ArrayList<>();
    private long ticks;

    public <T> void addRegionTicket(TicketType<T> type, ChunkPos pos, int radius, T value) {
        // The ticket is only stored, and no chunk is loaded or ticked, unlike Minecraft's cache,
        // which loads the chunks around the position.
        tickets.add(new Ticket(type, pos, radius, value, ticks + type.timeout()));
    }

    /** One tick on: the tickets whose timeout has passed go. */
    public void tick() {
        ticks++;
        tickets.removeIf(t -> t.type().timeout() > 0 && t.expiresAt() <= ticks);
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public record Ticket(TicketType<?> type, ChunkPos pos, int radius, Object value, long expiresAt) {
    }
}
