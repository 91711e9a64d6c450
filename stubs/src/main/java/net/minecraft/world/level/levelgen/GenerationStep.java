package net.minecraft.world.level.levelgen;

/**
 * Stand-in for the game's generation steps.
 */
public final class GenerationStep {
    private GenerationStep() {
    }

    public enum Decoration {
        TOP_LAYER_MODIFICATION
    }
}
