package net.minecraft.world.entity.item;
// Stand-in for Minecraft's ItemEntity.

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final double x, y, z;
    private final ItemStack stack;

    /**
     * The level is ignored and no motion is set; Minecraft gives a random velocity.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.stack = stack;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public ItemStack getItem() { return stack; }
}
