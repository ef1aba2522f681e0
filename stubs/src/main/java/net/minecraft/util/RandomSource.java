// Stand-in for Minecraft's RandomSource (plain, not the game's code).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    Random random();

    static RandomSource m_216327_() { // create
        return m_216335_(new Random().nextLong());
    }

    static RandomSource m_216335_(long seed) { // create(seed)
        Random r = new Random(seed);
        return () -> r;
    }

    default int m_188503_(int bound) { // nextInt(bound)
        return random().nextInt(bound);
    }

    default double m_188500_() { // nextDouble
        return random().nextDouble();
    }
}
