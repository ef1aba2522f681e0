// Stand-in for Forge's ToolActions (plain, not the game's code).
package net.minecraftforge.common;

public class ToolActions {
    public static final ToolAction AXE_DIG = ToolAction.get("axe_dig");
}
