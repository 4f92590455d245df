package net.minecraft.core.component;
// Stand-in for Minecraft's DataComponents.

import net.minecraft.world.item.component.ItemContainerContents;

public final class DataComponents {
    /**
     * Here this is a bare, unregistered type with no codec.
     */
    public static final DataComponentType<ItemContainerContents> CONTAINER = new DataComponentType<>() {};
}
