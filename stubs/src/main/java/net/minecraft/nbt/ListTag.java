// Stand-in for Minecraft's ListTag (plain, not the game's code).
package net.minecraft.nbt;

public class ListTag extends java.util.AbstractList<Tag> implements Tag {
    @Override
    public Tag get(int i) {
        return null;
    }

    @Override
    public int size() {
        return 0;
    }

}
