// Stand-in for Minecraft's InventoryScreen (plain, not the game's code).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** The player's own inventory and 2x2 crafting grid. */
public class InventoryScreen extends AbstractContainerScreen<AbstractContainerMenu> {

    public InventoryScreen(Player player) {
        super(player.f_36095_, player.m_150109_(), Component.m_237115_("container.crafting"));
        f_97728_ = 97;
    }
}
