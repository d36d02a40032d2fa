/*
 * Names the two client inputs and maps each to and from its position in the enum, the int that
 * ClientInputPacket carries.
 */
package com.dradavik.mymod.network.packets;

/**
 * The key presses a client reports to the server through ClientInputPacket.
 */
public enum ClientInputKey {
    DASH,
    HEARTH;

    /**
     * The int sent on the wire for this key; fromOrdinal reads it back.
     */
    public int toOrdinal() {
        return ordinal();
    }

    public static ClientInputKey fromOrdinal(int ordinal) {
        // An int outside 0..1 throws ArrayIndexOutOfBoundsException, and reordering the constants
        // changes which key a sent int means.
        return values()[ordinal];
    }
}
