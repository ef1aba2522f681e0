// Stand-in for Minecraft's Button, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.gui.components;

public class Button extends AbstractButton {
}
