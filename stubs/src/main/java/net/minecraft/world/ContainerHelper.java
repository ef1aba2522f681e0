// Stand-in for Minecraft's ContainerHelper, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world;

public class ContainerHelper {
}
