package net.minecraft.world.level.block.state.properties;
// Stand-in for Minecraft's Property.

public record Property<T>(String name) {
}
