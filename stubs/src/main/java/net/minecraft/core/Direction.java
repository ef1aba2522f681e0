// Stand-in for Minecraft's Direction (plain, not the game's code).
package net.minecraft.core;

public enum Direction implements net.minecraft.util.StringRepresentable {
    ;

    public enum Plane implements Iterable<Direction>, java.util.function.Predicate<Direction> {
        ;

        @Override
        public java.util.Iterator<Direction> iterator() {
            return null;
        }

        @Override
        public boolean test(Direction d) {
            return false;
        }

    }

    public enum Axis implements net.minecraft.util.StringRepresentable, java.util.function.Predicate<Direction> {
        ;

        @Override
        public boolean test(Direction d) {
            return false;
        }

    }
}
