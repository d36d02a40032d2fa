// Stand-in for Minecraft's ToastComponent: only what this mod calls. The shown toasts, stacked down
// the right edge; each is told how long (in ms of game time: 50 a tick) it has been visible since
// it was first drawn, and is dropped once it answers HIDE.
package net.minecraft.client.gui.components.toasts;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public class ToastComponent {
    private final Minecraft minecraft;
    private final List<ToastInstance> toasts = new ArrayList<>();

    private static final class ToastInstance {
        final Toast toast;
        long visibleSince = -1;

        ToastInstance(Toast toast) {
            this.toast = toast;
        }
    }

    public ToastComponent(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Minecraft getMinecraft() {
        return minecraft;
    }

    public double getNotificationDisplayTimeMultiplier() {
        return minecraft.options.notificationDisplayTime;
    }

    public void addToast(Toast toast) {
        // Every added toast is shown at once, stacked without limit, while Minecraft's
        // ToastComponent queues toasts beyond its slot count.
        toasts.add(new ToastInstance(toast));
    }

    /** The shown toast of that class with that token, or null. */
    public <T extends Toast> T getToast(Class<? extends T> toastClass, Object token) {
        for (ToastInstance instance : toasts)
            if (toastClass.isInstance(instance.toast) && token.equals(instance.toast.getToken()))
                return toastClass.cast(instance.toast);
        return null;
    }

    public void clear() {
        toasts.clear();
    }

    public void render(GuiGraphics guiGraphics) {
        long now = minecraft.getGameTimeMillis();
        int y = 0;
        for (ToastInstance instance : new ArrayList<>(toasts)) {
            if (instance.visibleSince < 0)
                instance.visibleSince = now;
            guiGraphics.setOffset(guiGraphics.guiWidth() - instance.toast.width(), y);
            // A toast that answers HIDE is dropped at once, with none of the slide-out animation
            // Minecraft plays.
            if (instance.toast.render(guiGraphics, this, now - instance.visibleSince) == Toast.Visibility.HIDE)
                toasts.remove(instance);
            y += instance.toast.height();
        }
        guiGraphics.setOffset(0, 0);
    }
}
