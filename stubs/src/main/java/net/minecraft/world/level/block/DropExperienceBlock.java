package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.ConstantInt;

/**
 * Stand-in for the game's block that drops experience when mined, such as an ore.
 */
public class DropExperienceBlock extends Block {
    public final ConstantInt xpRange;

    public DropExperienceBlock(ConstantInt xpRange, Properties properties) {
        super(properties);
        this.xpRange = xpRange;
    }
}
