// Stand-in for Minecraft's Attribute: a default value and the range its value is held to.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;
    private final double min;
    private final double max;

    public Attribute(String descriptionId, double defaultValue, double min, double max) {
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public double sanitizeValue(double value) {
        // A NaN value stays NaN here, while Minecraft's RangedAttribute turns NaN into the
        // minimum.
        return Math.max(min, Math.min(max, value));
    }
}
