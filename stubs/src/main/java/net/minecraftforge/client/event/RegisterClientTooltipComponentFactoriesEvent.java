// Stand-in for Forge's RegisterClientTooltipComponentFactoriesEvent (plain, not the game's code).
package net.minecraftforge.client.event;

import java.util.function.Function;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public class RegisterClientTooltipComponentFactoriesEvent extends net.minecraftforge.eventbus.api.Event {

    @SuppressWarnings("unchecked")
    public <T extends TooltipComponent> void register(Class<T> type, Function<? super T, ? extends ClientTooltipComponent> factory) {
        ClientTooltipComponent.FACTORIES.put(type, data -> factory.apply((T) data));
    }
}
