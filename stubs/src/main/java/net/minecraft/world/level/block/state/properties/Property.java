// Stand-in for Minecraft's Property: a named value a block state carries.
package net.minecraft.world.level.block.state.properties;

/**
 * Properties are compared by identity here, whereas Minecraft's equals matches properties with the
 * same name and value class.
 */
public class Property<T extends Comparable<T>> {
    private final String name;

    public Property(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
