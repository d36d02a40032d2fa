// Stand-in for Minecraft's BundleItem: only what this mod calls.
package net.minecraft.world.item;

/**
 * Has no bundle storage, tooltip or bar, unlike Minecraft.
 */
public class BundleItem extends Item {
    public BundleItem(Properties properties) {
        super(properties);
    }
}
