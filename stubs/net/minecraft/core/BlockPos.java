package net.minecraft.core;
// Stand-in for Minecraft's BlockPos.

public record BlockPos(int x, int y, int z) {
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public BlockPos relative(Direction direction, int steps) {
        return new BlockPos(x + direction.x * steps, y + direction.y * steps, z + direction.z * steps);
    }
}
