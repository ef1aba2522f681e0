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

    default void m_188584_(long seed) { // setSeed
        random().setSeed(seed);
    }

    default int m_188502_() { // nextInt
        return random().nextInt();
    }

    default int m_188503_(int bound) { // nextInt(bound)
        return random().nextInt(bound);
    }

    default long m_188505_() { // nextLong
        return random().nextLong();
    }

    default boolean m_188499_() { // nextBoolean
        return random().nextBoolean();
    }

    default float m_188501_() { // nextFloat
        return random().nextFloat();
    }

    default double m_188500_() { // nextDouble
        return random().nextDouble();
    }

    default double m_188583_() { // nextGaussian
        return random().nextGaussian();
    }
}
