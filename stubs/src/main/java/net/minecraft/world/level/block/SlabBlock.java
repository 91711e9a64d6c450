package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.SlabType;

/**
 * Stand-in for the game's slab: a block with a slab type, bottom by default.
 */
public class SlabBlock extends Block {
    public static final Property<SlabType> TYPE = new Property<>("type");

    public SlabBlock(Properties properties) {
        super(properties);
        registerDefaultState(new BlockState(this, Map.of(TYPE, SlabType.BOTTOM)));
    }
}
