/*
 * Cancels a toast before it appears when it is a RecipeToast, TutorialToast or AdvancementToast
 * and that type's own hide option is on; any other toast, or a matching one whose option is off,
 * passes through.
 */
package net.valreren.smoothsurvival.client.view;

import net.minecraft.client.gui.components.toasts.AdvancementToast;
import net.minecraft.client.gui.components.toasts.RecipeToast;
import net.minecraft.client.gui.components.toasts.Toast;
import net.minecraft.client.gui.components.toasts.TutorialToast;
import net.minecraftforge.client.event.ToastAddEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ClientConfig;

/** Removes the corner toasts for config-hidden categories before they ever show. */
public final class ToastControl {

    private ToastControl() {}

    @SubscribeEvent
    public static void onToast(ToastAddEvent event) {
        Toast toast = event.getToast();
        // && binds tighter than ||, so each type test pairs only with its own option.
        if (toast instanceof RecipeToast && ClientConfig.on(ClientConfig.HIDE_RECIPE_TOASTS)
                || toast instanceof TutorialToast && ClientConfig.on(ClientConfig.HIDE_TUTORIAL_TOASTS)
                || toast instanceof AdvancementToast && ClientConfig.on(ClientConfig.HIDE_ADVANCEMENT_TOASTS)) {
            event.setCanceled(true);
        }
    }
}
