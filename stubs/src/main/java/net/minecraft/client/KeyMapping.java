// Stand-in for Minecraft's KeyMapping, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client;

public class KeyMapping implements Comparable<KeyMapping> {
    @Override
    public int compareTo(KeyMapping o) {
        return 0;
    }

}
