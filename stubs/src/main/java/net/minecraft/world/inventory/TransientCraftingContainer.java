// Stand-in for Minecraft's TransientCraftingContainer: a menu's crafting grid; changes tell the menu.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
    private final AbstractContainerMenu menu;
    private final int width;
    private final int height;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
        super(width * height);
        this.menu = menu;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /**
     * Every setChanged tells the menu here, whereas Minecraft's setChanged does nothing and its
     * setItem and removeItem tell the menu instead.
     */
    @Override
    public void setChanged() {
        menu.slotsChanged(this);
    }
}
