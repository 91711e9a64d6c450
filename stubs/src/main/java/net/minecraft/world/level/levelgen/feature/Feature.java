package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.MapCodec;

/**
 * Stand-in for the game's world-gen feature, with the codec of its configuration.
 */
public abstract class Feature<FC> {
    private final MapCodec<FC> configCodec;

    public Feature(MapCodec<FC> configCodec) {
        this.configCodec = configCodec;
    }

    public MapCodec<FC> configCodec() {
        return configCodec;
    }

    public abstract boolean place(FeaturePlaceContext<FC> context);
}
