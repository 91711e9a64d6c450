package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in for the game's block.
 */
public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_CLIENTS = 2;

    private BlockState defaultBlockState = new BlockState(this, Map.of());

    public Block(Properties properties) {
        super(properties);
    }

    protected final void registerDefaultState(BlockState state) {
        this.defaultBlockState = state;
    }

    public final BlockState defaultBlockState() {
        return defaultBlockState;
    }

    /** The block's item, set when its block item is made. */
    @Override
    public Item asItem() {
        // A block with no item gives null here; the game gives the air item.
        return Item.BY_BLOCK.get(this);
    }

    /** block.<namespace>.<path> of the registered id. */
    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        return "block." + id.getNamespace() + "." + id.getPath();
    }
}
