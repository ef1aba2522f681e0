// Stand-in for Forge's PlayerInteractEvent (plain, not the game's code).
package net.minecraftforge.event.entity.player;

public class PlayerInteractEvent extends PlayerEvent {

    public static class RightClickBlock extends PlayerInteractEvent {
    }

    public static class RightClickItem extends PlayerInteractEvent {
    }
}
