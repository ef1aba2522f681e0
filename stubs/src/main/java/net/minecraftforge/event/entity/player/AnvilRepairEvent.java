// Stand-in for Forge's AnvilRepairEvent (plain, not the game's code).
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Posted when a player takes the result out of an anvil. */
public class AnvilRepairEvent extends PlayerEvent {
    private final ItemStack output;
    private final float breakChance = 0.12F;

    public AnvilRepairEvent(Player player, ItemStack left, ItemStack right, ItemStack output) {
        super(player);
        this.output = output;
    }

    public ItemStack getOutput() {
        return output;
    }

    public float getBreakChance() {
        return breakChance;
    }
}
