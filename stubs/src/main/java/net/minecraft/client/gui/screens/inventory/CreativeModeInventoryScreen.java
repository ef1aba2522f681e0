// Stand-in for Minecraft's CreativeModeInventoryScreen (plain, not the game's code).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<AbstractContainerMenu> {

    public CreativeModeInventoryScreen(Player player) {
        // This stub shows the player's own inventory menu, while Minecraft builds an item picker
        // menu.
        super(player.f_36095_, player.m_150109_(), Component.m_237119_());
    }
}
