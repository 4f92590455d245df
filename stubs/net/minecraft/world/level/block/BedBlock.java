package net.minecraft.world.level.block;
// Stand-in for Minecraft's BedBlock.

import net.minecraft.world.level.block.state.properties.*;

/**
 * Places no head half; Minecraft's bed adds it when placed.
 */
public class BedBlock extends Block {
    public static final Property<BedPart> PART = new Property<>("part");

    public BedBlock(Properties properties) {
        super(properties);
    }
}
