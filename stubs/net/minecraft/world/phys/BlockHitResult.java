package net.minecraft.world.phys;
// Stand-in for Minecraft's BlockHitResult.

import net.minecraft.core.BlockPos;

public record BlockHitResult(BlockPos getBlockPos) {
}
