package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in for the game's stairs, made on the state of their base block.
 */
public class StairBlock extends Block {
    public final BlockState baseState;

    public StairBlock(BlockState baseState, Properties properties) {
        super(properties);
        this.baseState = baseState;
    }
}
