package com.dradavik.mymod.network;

/**
 * Enumeration of all possible numeric packet types.
 * 
 * <p>Each key represents a different piece of numeric data that can be transmitted
 * via the {@link com.dradavik.mymod.network.packets.NumericPacket}. The integer value is used for serialization.
 * 
 * @see com.dradavik.mymod.network.packets.NumericPacket
 */
public enum NumericPacketKey {
    /** Default/unassigned key value */
    UNSET(0),
    /** Dash cooldown updates and dash requests */
    DASH(1),
    /** Hearth input */
    HEARTH(2);

    /**
     * Sent over the network, so each value must stay unique and unchanged. The wire form does not
     * depend on declaration order.
     */
    private final int value;

    NumericPacketKey(int value) {
        this.value = value;
    }

    /**
     * Converts an integer value to its corresponding key enum.
     * 
     * @param value The integer value to convert
     * @return The matching NumericPacketKey, or UNSET if no match is found
     */
    public static NumericPacketKey fromValue(int value) {
        // This is a linear scan. An unmatched integer such as 7 yields UNSET instead of throwing,
        // and the handlers ignore UNSET.
        for (NumericPacketKey key : values()) {
            if (key.getValue() == value) {
                return key;
            }
        }
        return UNSET;
    }

    /**
     * Gets the integer value associated with this key.
     * 
     * @return The integer value used for serialization
     */
    public int getValue() {
        return value;
    }
}
