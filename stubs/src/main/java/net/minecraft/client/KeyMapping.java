// Stand-in for Minecraft's KeyMapping (plain, not the game's code).
package net.minecraft.client;

public class KeyMapping implements Comparable<KeyMapping> {
    @Override
    public int compareTo(KeyMapping o) {
        return 0;
    }

}
