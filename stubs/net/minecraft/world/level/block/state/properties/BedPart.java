package net.minecraft.world.level.block.state.properties;
// Stand-in for Minecraft's BedPart.

public enum BedPart {
    HEAD, FOOT
}
