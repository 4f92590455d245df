/*
 * Declares the horizontal facing property by name only, with no allowed values, unlike
 * Minecraft's, which admits just the four horizontal directions.
 */
package net.minecraft.world.level.block.state.properties;
// Stand-in for Minecraft's BlockStateProperties.

import net.minecraft.core.Direction;

public final class BlockStateProperties {
    public static final Property<Direction> HORIZONTAL_FACING = new Property<>("facing");
}
