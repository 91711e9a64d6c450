/*
 * Offers only three of the game's random draws.
 */
package net.minecraft.util;

import java.util.Random;

/**
 * Stand-in for the game's seeded random source.
 */
public final class RandomSource {
    private final Random random;

    private RandomSource(long seed) {
        this.random = new Random(seed);
    }

    public static RandomSource create(long seed) {
        return new RandomSource(seed);
    }

    public float nextFloat() {
        return random.nextFloat();
    }

    public int nextInt(int bound) {
        return random.nextInt(bound);
    }

    public int nextIntBetweenInclusive(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
