// Stand-in for Minecraft's Direction (plain, not the game's code).
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public enum Direction implements net.minecraft.util.StringRepresentable {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private final int dx, dy, dz, horizontal;

    Direction(int dx, int dy, int dz, int horizontal) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.horizontal = horizontal;
    }

    public int m_122429_() {
        return dx;
    }

    public int m_122430_() {
        return dy;
    }

    public int m_122431_() {
        return dz;
    }

    // getOpposite
    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    // getClockWise (seen from above)
    public Direction m_122427_() {
        // UP and DOWN get SOUTH here and NORTH from m_122428_; the game throws
        // IllegalStateException for them.
        return m_122407_(horizontal + 1);
    }

    // getCounterClockWise
    public Direction m_122428_() {
        return m_122407_(horizontal + 3);
    }

    // get2DDataValue: south 0, west 1, north 2, east 3
    public int m_122416_() {
        return horizontal;
    }

    public static Direction m_122407_(int i) {
        // Wraps by floorMod, so -1 gives EAST; the game takes the absolute remainder and gives
        // WEST.
        return Plane.HORIZONTAL.dirs.get(Math.floorMod(i, 4));
    }

    public float m_122435_() {
        // UP and DOWN give -90 here, not the game's 270.
        return horizontal * 90F;
    }

    public Axis m_122434_() {
        return dx != 0 ? Axis.X : dy != 0 ? Axis.Y : Axis.Z;
    }

    public AxisDirection m_122421_() {
        return dx + dy + dz > 0 ? AxisDirection.POSITIVE : AxisDirection.NEGATIVE;
    }

    public String m_122433_() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }

    public String m_7912_() {
        return m_122433_();
    }

    public static Direction m_122402_(String name) {
        for (Direction d : values()) {
            if (d.m_122433_().equals(name)) {
                return d;
            }
        }
        return null;
    }

    // getNearest
    public static Direction m_122366_(double x, double y, double z) {
        Direction best = NORTH;
        // A zero vector yields DOWN here, because its dot product of 0 beats this start; the game
        // returns NORTH.
        double max = -Double.MAX_VALUE;
        for (Direction d : values()) {
            double dot = x * d.dx + y * d.dy + z * d.dz;
            if (dot > max) {
                max = dot;
                best = d;
            }
        }
        return best;
    }

    public enum Plane implements Iterable<Direction>, java.util.function.Predicate<Direction> {
        HORIZONTAL(SOUTH, WEST, NORTH, EAST), VERTICAL(UP, DOWN);

        final List<Direction> dirs;

        Plane(Direction... dirs) {
            this.dirs = List.of(dirs);
        }

        @Override
        public Iterator<Direction> iterator() {
            return dirs.iterator();
        }

        @Override
        public boolean test(Direction d) {
            return dirs.contains(d);
        }
    }

    public enum Axis implements net.minecraft.util.StringRepresentable, java.util.function.Predicate<Direction> {
        X, Y, Z;

        public boolean m_122478_() {
            return this == Y;
        }

        public String m_7912_() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }

        @Override
        public boolean test(Direction d) {
            return d.m_122434_() == this;
        }
    }

    public enum AxisDirection {
        POSITIVE, NEGATIVE;

        public int m_122540_() {
            return this == POSITIVE ? 1 : -1;
        }
    }
}
