// Stand-in for Minecraft's ContainerListener (plain, not the game's code).
package net.minecraft.world;

@FunctionalInterface
public interface ContainerListener {
    // containerChanged
    void m_5757_(Container container);
}
