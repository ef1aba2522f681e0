// Stand-in for Minecraft's NonNullList, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.core;

public class NonNullList<E> extends java.util.AbstractList<E> {
    @Override
    public E get(int i) {
        return null;
    }

    @Override
    public int size() {
        return 0;
    }

}
