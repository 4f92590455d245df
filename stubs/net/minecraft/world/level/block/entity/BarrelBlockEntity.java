package net.minecraft.world.level.block.entity;
// Stand-in for Minecraft's BarrelBlockEntity.

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class BarrelBlockEntity extends BlockEntity implements Container {
    private final NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);

    @Override public int getContainerSize() { return items.size(); }
    @Override public ItemStack getItem(int slot) { return items.get(slot); }
    /**
     * Does not mark the block entity changed, as Minecraft's setItem does.
     */
    @Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }

    @Override
    public String toString() {
        return "barrel holding " + items.stream().filter(stack -> !stack.isEmpty()).toList();
    }
}
