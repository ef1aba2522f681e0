// Stand-in for Forge's ToolAction (plain, not the game's code).
package net.minecraftforge.common;

public class ToolAction {
}
