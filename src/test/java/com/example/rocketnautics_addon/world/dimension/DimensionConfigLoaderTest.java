/*
 * Checks that the loader's key builders, given the id "mars", produce the same level, stem and
 * dimension type keys that ModDimensions declares.
 */
package com.example.rocketnautics_addon.world.dimension;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DimensionConfigLoaderTest {

    @Test
    void marsKeysEqualModDimensionsKeys() {
        assertEquals(ModDimensions.CUSTOM_DIM_LEVEL_KEY, DimensionConfigLoader.createLevelKey("mars"));
        assertEquals(ModDimensions.CUSTOM_DIM_STEM_KEY, DimensionConfigLoader.createDimensionKey("mars"));
        assertEquals(ModDimensions.CUSTOM_DIM_TYPE_KEY, DimensionConfigLoader.createDimensionTypeKey("mars"));
    }
}
