package net.minecraft.world.item.context;
// Stand-in for Minecraft's BlockPlaceContext.

import net.minecraft.core.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The position is taken as given; Minecraft's may step off the clicked face.
 */
public record BlockPlaceContext(Level getLevel, Player getPlayer, ItemStack getItemInHand, BlockPos getClickedPos) {
    public Direction getHorizontalDirection() {
        return getPlayer.getDirection();
    }
}
