// Stand-in for Forge's NetworkDirection, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.network;

public enum NetworkDirection {
    ;
}
