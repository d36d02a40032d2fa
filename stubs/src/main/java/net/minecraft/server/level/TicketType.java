// Stand-in for Minecraft's TicketType: the kind of a chunk ticket, and the ticks until a ticket of
// it goes (0: never).
package net.minecraft.server.level;

public record TicketType<T>(String name, long timeout) {
    public static final TicketType<Integer> POST_TELEPORT = new TicketType<>("post_teleport", 5);
}
