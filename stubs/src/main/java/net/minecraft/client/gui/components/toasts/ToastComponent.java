// Stand-in for Minecraft's ToastComponent (plain, not the game's code).
package net.minecraft.client.gui.components.toasts;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.event.ToastAddEvent;
import net.minecraftforge.common.MinecraftForge;

/** The queue of corner toasts; ToastAddEvent may cancel one before it is queued. */
public class ToastComponent {
    public final List<Toast> queued = new ArrayList<>();

    public void m_94922_(Toast toast) { // addToast
        if (!MinecraftForge.EVENT_BUS.post(new ToastAddEvent(toast))) queued.add(toast);
    }
}
