package net.minecraft.world.level.levelgen.synth;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's noise; only its parameters, which data generation writes.
 */
public final class NormalNoise {
    private NormalNoise() {
    }

    public record NoiseParameters(int firstOctave, List<Double> amplitudes) {
        /**
         * Keeps the amplitudes as an unmodifiable List<Double>, where the game's record holds a
         * DoubleList.
         */
        public NoiseParameters(int firstOctave, double firstAmplitude, double... amplitudes) {
            this(firstOctave, list(firstAmplitude, amplitudes));
        }

        private static List<Double> list(double first, double[] rest) {
            List<Double> list = new ArrayList<>(List.of(first));
            for (double amplitude : rest) {
                list.add(amplitude);
            }
            return List.copyOf(list);
        }
    }
}
