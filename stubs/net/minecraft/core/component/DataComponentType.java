package net.minecraft.core.component;
// Stand-in for Minecraft's DataComponentType.

public interface DataComponentType<T> {
}
