package com.ralnonia;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;

import org.jspecify.annotations.Nullable;

public final class RalnoNia implements ModInitializer {
    public static final String MOD_ID = "travelers_tent";

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    private static final DyeColor CANVAS_COLOR = DyeColor.WHITE;

    /** The placeable tent block; once placed it builds the tent and replaces itself. */
    public static final TentBlock TENT_BLOCK = new TentBlock(
            BlockBehaviour.Properties.ofFullCopy(Blocks.WOOL.pick(CANVAS_COLOR))
                    .setId(ResourceKey.create(Registries.BLOCK, id("travelers_tent")))
                    .strength(-1.0f, 3_600_000.0f)
                    .noOcclusion());

    public static final Item TENT_ITEM = new BlockItem(TENT_BLOCK,
            new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, id("travelers_tent")))
                    .stacksTo(1));

    public static final CreativeModeTab CREATIVE_TAB = CreativeModeTab.builder(CreativeModeTab.Row.TOP, 8)
            .title(Component.translatable("itemGroup.travelers_tent"))
            .icon(() -> new ItemStack(TENT_ITEM))
            .displayItems((params, output) -> output.accept(TENT_ITEM))
            .build();

    // ---- Tent geometry, relative to a FACING-aligned origin at ground level ----
    private static final int TENT_DEPTH = 4;       // rows along forward axis (0 = front, 4 = back)
    private static final int TENT_HALF_WIDTH = 3;  // -3..+3 across the tent => 7 wide

    @Override
    public void onInitialize() {
        Registry.register(BuiltInRegistries.BLOCK, id("travelers_tent"), TENT_BLOCK);
        Registry.register(BuiltInRegistries.ITEM, id("travelers_tent"), TENT_ITEM);
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, id("travelers_tent"), CREATIVE_TAB);
        UseBlockCallback.EVENT.register(RalnoNia::onUseBlock);
    }

    /** A world-space cell at (side, forward, up) from the tent's origin for a given FACING. */
    private static BlockPos local(BlockPos origin, Direction facing, int side, int forward, int up) {
        // Positive side is to the right of facing. For example, local(origin, NORTH, 1, 2, 0) is
        // two blocks north and one east of origin.
        Direction right = facing.getClockWise();
        return origin.relative(facing, forward).relative(right, side).relative(Direction.UP, up);
    }

    /** World positions of the two inside barrels (left = -1, right = +1 across the tent). */
    private static BlockPos[] barrelsOf(BlockPos origin, Direction facing) {
        return new BlockPos[]{ local(origin, facing, -1, 1, 0), local(origin, facing, 1, 1, 0) };
    }

    /** The block each cell of a built tent holds, keyed by world position (mirrors {@link #buildTent}). */
    private static Map<BlockPos, Block> layoutOf(BlockPos origin, Direction facing) {
        // Later puts overwrite earlier ones at the same cell, in the same order buildTent writes
        // them. For example, the frame logs replace the planks at side +3 and -3 of rows 0 and 4,
        // and the barrels replace the planks at side +1 and -1, forward 1. Change this together
        // with buildTent, or pack clears the wrong cells.
        Map<BlockPos, Block> layout = new HashMap<>();
        Block wool = Blocks.WOOL.pick(CANVAS_COLOR);
        for (int forward = 0; forward <= TENT_DEPTH; forward++) {
            for (int side = -TENT_HALF_WIDTH; side <= TENT_HALF_WIDTH; side++) {
                layout.put(local(origin, facing, side, forward, 0), Blocks.DARK_OAK_PLANKS);
            }
        }
        for (int forward : new int[]{0, TENT_DEPTH}) {
            for (int up = 0; up < 3; up++) {
                // outer is 3, 2, 1 as up is 0, 1, 2, which gives the sloped sides of each A-frame.
                int outer = TENT_HALF_WIDTH - up;
                layout.put(local(origin, facing, outer, forward, up), Blocks.DARK_OAK_LOG);
                layout.put(local(origin, facing, -outer, forward, up), Blocks.DARK_OAK_LOG);
                if (forward == TENT_DEPTH) {
                    // Same wool steps as buildTent: side +2/-2 at up 0, +1/-1 at up 1, and 0 at up
                    // 2.
                    int inner = outer - 1;
                    if (inner > 0) {
                        layout.put(local(origin, facing, inner, forward, up), wool);
                        layout.put(local(origin, facing, -inner, forward, up), wool);
                    } else {
                        layout.put(local(origin, facing, 0, forward, up), wool);
                    }
                }
            }
        }
        for (int forward = 0; forward <= TENT_DEPTH; forward++) {
            layout.put(local(origin, facing, 0, forward, 3), Blocks.DARK_OAK_LOG);
        }
        Block bed = Blocks.BED.pick(CANVAS_COLOR);
        layout.put(local(origin, facing, 0, TENT_DEPTH - 1, 0), bed);
        layout.put(local(origin, facing, 0, TENT_DEPTH, 0), bed);
        for (BlockPos barrel : barrelsOf(origin, facing)) {
            layout.put(barrel, Blocks.BARREL);
        }
        return layout;
    }

    /** Recover the tent origin from one of its two barrels. */
    private static BlockPos anchorFromBarrel(BlockPos barrel, Direction facing, int side, int forward) {
        // Inverse of local at up 0: steps back across by side and back along facing by forward.
        return barrel.relative(facing.getClockWise(), -side).relative(facing, -forward);
    }

    /** Build the tent: a dark oak plank floor, dark oak log A-frames at front and back
     *  (the back one filled with white wool), a log ridge along the top, a white bed at
     *  the back and two barrels inside. {@code carried} may contain saved inventory to
     *  seed into the barrels. */
    private static void buildTent(Level level, BlockPos origin, Direction facing, List<ItemStack> carried) {
        BlockState floor = Blocks.DARK_OAK_PLANKS.defaultBlockState();
        BlockState frame = Blocks.DARK_OAK_LOG.defaultBlockState();
        BlockState wool = Blocks.WOOL.pick(CANVAS_COLOR).defaultBlockState();

        // Floor: planks across the whole footprint (5 deep x 7 wide).
        for (int forward = 0; forward <= TENT_DEPTH; forward++) {
            for (int side = -TENT_HALF_WIDTH; side <= TENT_HALF_WIDTH; side++) {
                // Every cell is set whatever it held before, at the same level as the placed
                // block.
                level.setBlockAndUpdate(local(origin, facing, side, forward, 0), floor);
            }
        }

        // Front and back A-frames; the back one is closed with wool.
        for (int forward : new int[]{0, TENT_DEPTH}) {
            for (int up = 0; up < 3; up++) {
                int outer = TENT_HALF_WIDTH - up;
                level.setBlockAndUpdate(local(origin, facing, outer, forward, up), frame);
                level.setBlockAndUpdate(local(origin, facing, -outer, forward, up), frame);

                if (forward == TENT_DEPTH) {
                    // Back wall wool: up 0 puts it at side +2 and -2, up 1 at +1 and -1, and up 2
                    // at side 0 (inner is 0).
                    int inner = outer - 1;
                    if (inner > 0) {
                        level.setBlockAndUpdate(local(origin, facing, inner, forward, up), wool);
                        level.setBlockAndUpdate(local(origin, facing, -inner, forward, up), wool);
                    } else {
                        level.setBlockAndUpdate(local(origin, facing, 0, forward, up), wool);
                    }
                }
            }
        }

        // Ridge log along the full length of the tent.
        for (int forward = 0; forward <= TENT_DEPTH; forward++) {
            level.setBlockAndUpdate(local(origin, facing, 0, forward, 3), frame);
        }

        // Bed at the back, centred.
        BlockState bedBase = Blocks.BED.pick(CANVAS_COLOR).defaultBlockState()
                .setValue(BlockStateProperties.HORIZONTAL_FACING, facing);
        BlockPos footPos = local(origin, facing, 0, TENT_DEPTH - 1, 0);
        BlockPos headPos = local(origin, facing, 0, TENT_DEPTH, 0);
        // Foot one row in front of the head. Both halves share the tent's facing, so the head sits
        // at the back row.
        level.setBlockAndUpdate(footPos, bedBase.setValue(BedBlock.PART, BedPart.FOOT));
        level.setBlockAndUpdate(headPos, bedBase.setValue(BedBlock.PART, BedPart.HEAD));

        for (BlockPos barrel : barrelsOf(origin, facing)) {
            level.setBlockAndUpdate(barrel, Blocks.BARREL.defaultBlockState());
        }

        // Split the carried inventory between the two barrels.
        if (carried != null && !carried.isEmpty()) {
            BlockPos[] barrels = barrelsOf(origin, facing);
            // Ceiling division, so the left barrel takes the odd item: 5 stacks give chunk 3, with
            // 3 going left and 2 going right. setPlacedBy always passes 54 entries, which gives
            // chunk 27, one full barrel each.
            int chunk = (carried.size() + barrels.length - 1) / barrels.length; // ceil(items/barrels)
            int index = 0;
            for (BlockPos barrel : barrels) {
                // The barrels were set just above. A cell that has no Container is skipped, along
                // with its share of the items.
                if (!(level.getBlockEntity(barrel) instanceof Container container)) {
                    continue;
                }
                int slot = 0;
                // Stops at the barrel's size, the chunk, or the end of the list, whichever comes
                // first.
                while (slot < container.getContainerSize() && index < carried.size() && slot < chunk) {
                    container.setItem(slot++, carried.get(index++));
                }
            }
        }

        // Replace the placed tent block itself with a floor plank.
        level.setBlockAndUpdate(origin, floor);
    }

    /** Collects the barrels' contents, clears the tent and returns a tent {@link ItemStack}
     *  carrying those contents in its CONTAINER data component. */
    private static ItemStack pack(Level level, BlockPos origin, Direction facing) {
        List<ItemStack> contents = new ArrayList<>();
        for (BlockPos barrel : barrelsOf(origin, facing)) {
            // Skips a cell unless it is still a barrel with a Container, so a replaced barrel
            // contributes nothing.
            if (!level.getBlockState(barrel).is(Blocks.BARREL)
                    || !(level.getBlockEntity(barrel) instanceof Container container)) {
                continue;
            }
            // Stacks are moved out, so the barrels removed below drop nothing. Slot positions are not
            // kept, only the non-empty stacks, in order: left barrel, then right.
            for (int slot = 0; slot < container.getContainerSize(); slot++) {
                ItemStack held = container.getItem(slot);
                if (!held.isEmpty()) {
                    contents.add(held.copy());
                    container.setItem(slot, ItemStack.EMPTY);
                }
            }
        }

        // Clear the tent's own blocks (frame, floor, bed, barrels) back to air.
        for (Map.Entry<BlockPos, Block> cell : layoutOf(origin, facing).entrySet()) {
            // A cell is cleared only if it still holds the block the layout expects. Anything else
            // there is left in place.
            if (level.getBlockState(cell.getKey()).is(cell.getValue())) {
                level.removeBlock(cell.getKey(), false);
            }
        }

        ItemStack reward = new ItemStack(TENT_ITEM);
        // An empty tent gets no CONTAINER component, so placing it passes an empty list and fills
        // no barrel.
        if (!contents.isEmpty()) {
            // Save the barrels' contents on the item so placing it again restores them.
            reward.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(contents));
        }
        return reward;
    }

    /** Checks for the tent's signature: logs at both back corners and the ridge log above the back. */
    private static boolean matchesTentSignature(Level level, BlockPos origin, Direction facing) {
        // Three cells on the back row (forward 4): logs at side +3 and -3 at ground level, and the
        // ridge log at side 0, up 3.
        return level.getBlockState(local(origin, facing, TENT_HALF_WIDTH, TENT_DEPTH, 0)).is(Blocks.DARK_OAK_LOG)
                && level.getBlockState(local(origin, facing, -TENT_HALF_WIDTH, TENT_DEPTH, 0)).is(Blocks.DARK_OAK_LOG)
                && level.getBlockState(local(origin, facing, 0, TENT_DEPTH, 3)).is(Blocks.DARK_OAK_LOG);
    }

    /** Shift+right-click an inside barrel with the main hand to pack the whole tent. */
    private static InteractionResult onUseBlock(Player player, Level level, InteractionHand hand, BlockHitResult hit) {
        if (hand != InteractionHand.MAIN_HAND || !player.isShiftKeyDown()) {
            return InteractionResult.PASS;
        }

        BlockPos clicked = hit.getBlockPos();
        if (!level.getBlockState(clicked).is(Blocks.BARREL)) {
            return InteractionResult.PASS;
        }

        // Recover the tent origin from whichever barrel was clicked.
        for (Direction facing : HORIZONTALS) {
            for (int side : new int[]{-1, 1}) {
                BlockPos origin = anchorFromBarrel(clicked, facing, side, 1);
                if (matchesTentSignature(level, origin, facing)) {
                    // Packing runs only on the server. Both sides return SUCCESS, which stops the
                    // barrel's normal use.
                    if (!level.isClientSide()) {
                        ItemStack reward = pack(level, origin, facing);
                        // add returns false when the stack did not fit. The tent item then drops
                        // at the centre of the clicked barrel.
                        if (!player.getInventory().add(reward)) {
                            level.addFreshEntity(new ItemEntity(level,
                                    clicked.getX() + 0.5, clicked.getY() + 0.5, clicked.getZ() + 0.5, reward));
                        }
                    }
                    return InteractionResult.SUCCESS;
                }
            }
        }
        return InteractionResult.PASS;
    }

    private static final Direction[] HORIZONTALS = {Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST};

    /**
     * The placeable tent block. On placement it builds the tent out of vanilla blocks,
     * restoring any barrel contents saved on the item.
     */
    public static final class TentBlock extends HorizontalDirectionalBlock {
        public static final MapCodec<TentBlock> CODEC = simpleCodec(TentBlock::new);

        public TentBlock(Properties properties) {
            super(properties);
            registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
        }

        @Override protected MapCodec<? extends HorizontalDirectionalBlock> codec() { return CODEC; }

        @Override
        protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
            builder.add(FACING);
        }

        @Override @Nullable
        public BlockState getStateForPlacement(BlockPlaceContext context) {
            // forward grows in the direction the placer looks, so the tent extends away from them.
            return defaultBlockState().setValue(FACING, context.getHorizontalDirection());
        }

        @Override
        public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
            super.setPlacedBy(level, pos, state, placer, stack);
            // Building runs only on the server. Clients receive the resulting block changes.
            if (level.isClientSide()) {
                return;
            }
            // Pull back any items saved on the packed tent item so they get placed
            // into the freshly built tent's barrels.
            List<ItemStack> carried = new ArrayList<>();
            ItemContainerContents stored = stack.get(DataComponents.CONTAINER);
            if (stored != null) {
                // copyInto fills from index 0 and leaves the rest EMPTY. pack stores only
                // non-empty stacks, so they come back in the first slots of the left barrel, then
                // the right.
                NonNullList<ItemStack> contents = NonNullList.withSize(54, ItemStack.EMPTY); // two full barrels
                stored.copyInto(contents);
                carried.addAll(contents);
            }
            buildTent(level, pos, state.getValue(FACING), carried);
        }
    }
}
