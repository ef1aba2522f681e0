// Stand-in for Minecraft's ContainerScreen (plain, not the game's code).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** The screen of a chest-like menu: rows of 9 slots above the player's 36. */
public class ContainerScreen extends AbstractContainerScreen<AbstractContainerMenu> {

    public ContainerScreen(AbstractContainerMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        f_97727_ = 114 + Math.max(1, (menu.f_38839_.size() - 36) / 9) * 18;
        f_97731_ = f_97727_ - 94;
    }
}
