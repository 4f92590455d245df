package net.minecraft.world.level.block;
// Stand-in for Minecraft's HorizontalDirectionalBlock.

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.*;

/**
 * This stub lacks Minecraft's rotate and mirror handling of FACING.
 */
public abstract class HorizontalDirectionalBlock extends Block {
    public static final Property<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    protected HorizontalDirectionalBlock(Properties properties) {
        super(properties);
    }

    protected abstract MapCodec<? extends HorizontalDirectionalBlock> codec();
}
