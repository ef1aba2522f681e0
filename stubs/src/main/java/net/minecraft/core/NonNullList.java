// Stand-in for Minecraft's NonNullList (plain, not the game's code).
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
