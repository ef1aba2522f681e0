// Stand-in for Minecraft's ListTag, not the real one: only the members the mod calls, with plain behaviour.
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
