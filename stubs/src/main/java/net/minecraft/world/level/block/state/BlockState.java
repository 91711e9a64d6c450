package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Stand-in for the game's block state: a block and the values of its properties.
 */
public record BlockState(Block block, Map<Property<?>, Object> values) {
    public Block getBlock() {
        return block;
    }

    public boolean is(Block other) {
        return block == other;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        return (T) values.get(property);
    }

    /** Throws when the block has no such property. */
    public <T> BlockState setValue(Property<T> property, T value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property.name() + " on " + block);
        }
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, Map.copyOf(changed));
    }
}
