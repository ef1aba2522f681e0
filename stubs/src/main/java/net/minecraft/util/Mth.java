// Stand-in for Minecraft's Mth (plain, not the game's code).
package net.minecraft.util;

public class Mth {
    /**
     * Uses exact Math.sin, while the game reads from a precomputed table, so results can differ
     * slightly from in-game values.
     */
    public static float m_14031_(float a) { // sin
        return (float) Math.sin(a);
    }

    public static float m_14116_(float v) { // sqrt
        return (float) Math.sqrt(v);
    }

    public static int m_14167_(float v) { // ceil
        return (int) Math.ceil(v);
    }

    public static int m_14165_(double v) { // ceil
        return (int) Math.ceil(v);
    }

    public static int m_14045_(int v, int min, int max) { // clamp
        return Math.min(Math.max(v, min), max);
    }

    public static float m_14036_(float v, float min, float max) { // clamp
        return Math.min(Math.max(v, min), max);
    }

    public static double m_14008_(double v, double min, double max) { // clamp
        return Math.min(Math.max(v, min), max);
    }

    public static double m_14139_(double delta, double a, double b) { // lerp
        return a + delta * (b - a);
    }

    public static double m_14136_(double y, double x) { // atan2
        return Math.atan2(y, x);
    }

    public static float m_14091_(float a, float b) { // positiveModulo
        return (a % b + b) % b;
    }

    public static double m_14109_(double a, double b) { // positiveModulo
        return (a % b + b) % b;
    }

    public static int m_14098_(int deg) { // wrapDegrees to [-180, 180)
        int d = Math.floorMod(deg, 360);
        return d >= 180 ? d - 360 : d;
    }

    public static float m_14177_(float deg) { // wrapDegrees to [-180, 180)
        float d = m_14091_(deg, 360f);
        return d >= 180f ? d - 360f : d;
    }
}
