// Stand-in for Forge's ToastAddEvent (plain, not the game's code).
package net.minecraftforge.client.event;

import net.minecraft.client.gui.components.toasts.Toast;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ToastAddEvent extends net.minecraftforge.eventbus.api.Event {
    private final Toast toast;

    public ToastAddEvent(Toast toast) {
        this.toast = toast;
    }

    public Toast getToast() {
        return toast;
    }
}
