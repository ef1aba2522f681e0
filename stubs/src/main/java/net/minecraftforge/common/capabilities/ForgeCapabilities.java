// Stand-in for Forge's ForgeCapabilities, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.common.capabilities;

public class ForgeCapabilities {
}
