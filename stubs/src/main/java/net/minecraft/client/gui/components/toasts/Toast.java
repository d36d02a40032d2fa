// Stand-in for Minecraft's Toast: only what this mod calls. A notification in the top right corner,
// drawn until its render says HIDE.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.client.gui.GuiGraphics;

public interface Toast {
    Object NO_TOKEN = new Object();

    /**
     * No sound plays on either value, unlike Minecraft's Visibility.
     */
    enum Visibility {
        SHOW,
        HIDE
    }

    Visibility render(GuiGraphics guiGraphics, ToastComponent toastComponent, long timeSinceLastVisible);

    default Object getToken() {
        return NO_TOKEN;
    }

    default int width() {
        return 160;
    }

    default int height() {
        return 32;
    }
}
