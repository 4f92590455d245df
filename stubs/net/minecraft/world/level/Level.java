package net.minecraft.world.level;
// Stand-in for Minecraft's Level: block states (air is not kept), barrels' contents and entities.

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() { return clientSide; }
    public Map<BlockPos, BlockState> getBlockStates() { return states; }
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public List<Entity> getEntities() { return entities; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    /**
     * Contents spill only here, at the block's corner. Minecraft drops a barrel's contents,
     * scattered in the cell, whenever the barrel is replaced, setBlockAndUpdate included.
     */
    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        if (getBlockEntity(pos) instanceof Container barrel) {
            for (int slot = 0; slot < barrel.getContainerSize(); slot++) {
                if (!barrel.getItem(slot).isEmpty()) {
                    addFreshEntity(new ItemEntity(this, pos.getX(), pos.getY(), pos.getZ(), barrel.getItem(slot)));
                }
            }
        }
        return setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        states.remove(pos);
        if (!state.is(Blocks.AIR)) {
            states.put(pos, state);
        }
        if (!state.is(Blocks.BARREL)) {
            blockEntities.remove(pos);
        } else {
            blockEntities.putIfAbsent(pos, new BarrelBlockEntity());
        }
        return true;
    }
}
