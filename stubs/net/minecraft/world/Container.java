package net.minecraft.world;
// Stand-in for Minecraft's Container.

import net.minecraft.world.item.ItemStack;

/**
 * Minecraft's Container declares many more methods.
 */
public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);
}
