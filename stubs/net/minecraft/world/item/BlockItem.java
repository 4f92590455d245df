package net.minecraft.world.item;
// Stand-in for Minecraft's BlockItem.

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    /**
     * Unlike Minecraft, this skips the placement checks and never shrinks the used stack.
     */
    public InteractionResult place(BlockPlaceContext context) {
        BlockState state = block.getStateForPlacement(context);
        context.getLevel().setBlockAndUpdate(context.getClickedPos(), state);
        block.setPlacedBy(context.getLevel(), context.getClickedPos(), state, context.getPlayer(), context.getItemInHand());
        return InteractionResult.SUCCESS;
    }
}
