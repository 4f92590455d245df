/*
 * Checks the mod end to end through TentExample's helpers. The @BeforeAll load runs the
 * entrypoints once for the whole class, so registrations persist across tests. JUnit's new
 * instance per test gives each test a fresh server-side Level and an EAST-facing Player. Each test
 * places a tent at ORIGIN through placeTent and changes barrels, blocks or the inventory. It then
 * inspects block states, barrel slots, inventory slot 0 and dropped entities.
 */
package com.ralnonia;

import static com.ralnonia.example.TentExample.barrel;
import static com.ralnonia.example.TentExample.click;
import static com.ralnonia.example.TentExample.item;
import static org.junit.jupiter.api.Assertions.*;

import com.ralnonia.example.TentExample;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import org.junit.jupiter.api.*;

class RalnoNiaTest {
    // The tent stands at ORIGIN, placed by a player looking EAST: forward is +x, and right of it is +z.
    private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
    /**
     * One step forward of ORIGIN and one to either side; the tests expect the tent's two barrels
     * here.
     */
    private static final BlockPos LEFT_BARREL = new BlockPos(1, 64, -1);
    private static final BlockPos RIGHT_BARREL = new BlockPos(1, 64, 1);
    private final Level level = new Level(false);
    private final Player player = new Player(Direction.EAST);

    @BeforeAll
    static void load() throws Exception {
        TentExample.load();
    }

    @Test
    void loadingRegistersTheBlockTheItemAndATabShowingTheItem() {
        // Spelled out instead of using RalnoNia.MOD_ID, so this test also pins the mod id.
        Identifier id = Identifier.fromNamespaceAndPath("travelers_tent", "travelers_tent");
        assertSame(RalnoNia.TENT_BLOCK, BuiltInRegistries.BLOCK.getValue(id));
        assertSame(RalnoNia.TENT_ITEM, BuiltInRegistries.ITEM.getValue(id));
        assertSame(RalnoNia.CREATIVE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id));
        // Compared as Items because ItemStack defines no equals and getDisplayItems builds new
        // stacks on each call.
        assertEquals(List.of(RalnoNia.TENT_ITEM), items(RalnoNia.CREATIVE_TAB.getDisplayItems()));
    }

    @Test
    void placingBuildsTheTentFacingThePlayerAndSplitsTheStacksBetweenTheBarrels() {
        List<ItemStack> carried = new ArrayList<>();
        // Thirty stacks overflow one 27-slot barrel: the loop below expects stack i in the left
        // barrel's slot i up to 26, then the rest from slot 0 of the right barrel, so stack 28
        // sits in right slot 1.
        for (int i = 0; i < 30; i++) {
            carried.add(new ItemStack(item("stack" + i)));
        }
        placeTent(carried);

        // Facing EAST, these are four forward and three to either side at ground level, and four
        // forward and three blocks up.
        for (BlockPos log : List.of(new BlockPos(4, 64, -3), new BlockPos(4, 64, 3), new BlockPos(4, 67, 0))) {
            assertTrue(level.getBlockState(log).is(Blocks.DARK_OAK_LOG), log + " holds no log");
        }
        for (BedPart part : BedPart.values()) {
            // HEAD four forward, FOOT three forward, both facing EAST.
            var bed = level.getBlockState(new BlockPos(part == BedPart.HEAD ? 4 : 3, 64, 0));
            assertTrue(bed.is(Blocks.BED.pick(DyeColor.WHITE)));
            assertEquals(part, bed.getValue(BedBlock.PART));
            assertEquals(Direction.EAST, bed.getValue(BlockStateProperties.HORIZONTAL_FACING));
        }
        assertTrue(level.getBlockState(ORIGIN).is(Blocks.DARK_OAK_PLANKS));
        for (int i = 0; i < 30; i++) {
            assertSame(carried.get(i).getItem(), barrel(level, i < 27 ? LEFT_BARREL : RIGHT_BARREL).getItem(i % 27).getItem());
        }
    }

    @Test
    void sneakingMainHandClickOnABarrelPacksTheTentWithTheStacks() {
        placeTent(List.of());
        List<ItemStack> stacks = List.of(new ItemStack(item("a")), new ItemStack(item("b")), new ItemStack(item("c")));
        // The stacks are spread out of order over both barrels; the a, b, c order expected below
        // means the left barrel first, by slot, then the right one.
        barrel(level, RIGHT_BARREL).setItem(4, stacks.get(2));
        barrel(level, LEFT_BARREL).setItem(2, stacks.get(0));
        barrel(level, LEFT_BARREL).setItem(9, stacks.get(1));
        player.setShiftKeyDown(true);

        assertEquals(InteractionResult.SUCCESS, click(player, level, InteractionHand.MAIN_HAND, RIGHT_BARREL));
        // Level.removeBlock would spill a barrel's stacks as entities; none may appear, and the
        // next checks find the stacks in the packed tent.
        assertEquals(Map.of(), level.getBlockStates());
        assertEquals(List.of(), level.getEntities());
        ItemStack packed = player.getInventory().getItem(0);
        assertSame(RalnoNia.TENT_ITEM, packed.getItem());
        assertEquals(items(stacks), items(packed.get(DataComponents.CONTAINER).items()));
    }

    @Test
    void otherClicksPassAndAClientClickPacksNothing() {
        placeTent(List.of());
        BlockPos loneBarrel = new BlockPos(9, 64, 0);
        level.setBlockAndUpdate(loneBarrel, Blocks.BARREL.defaultBlockState());
        level.setBlockAndUpdate(RIGHT_BARREL, Blocks.DARK_OAK_PLANKS.defaultBlockState());
        // A snapshot, since getBlockStates returns the live map that any pack would empty.
        var before = Map.copyOf(level.getBlockStates());
        Level client = new Level(true);
        // The client level gets the same blocks; setBlockAndUpdate gives its barrels new, empty
        // block entities.
        before.forEach(client::setBlockAndUpdate);

        // The player is not sneaking yet, so this click must pass.
        assertEquals(InteractionResult.PASS, click(player, level, InteractionHand.MAIN_HAND, LEFT_BARREL));
        player.setShiftKeyDown(true);
        assertEquals(InteractionResult.PASS, click(player, level, InteractionHand.OFF_HAND, LEFT_BARREL));
        // RIGHT_BARREL now holds planks, so this click hits no barrel.
        assertEquals(InteractionResult.PASS, click(player, level, InteractionHand.MAIN_HAND, RIGHT_BARREL));
        // A barrel outside any tent passes too.
        assertEquals(InteractionResult.PASS, click(player, level, InteractionHand.MAIN_HAND, loneBarrel));
        // The client click reports SUCCESS, yet the checks below find both levels unchanged and no
        // item given.
        assertEquals(InteractionResult.SUCCESS, click(player, client, InteractionHand.MAIN_HAND, LEFT_BARREL));
        assertEquals(before, level.getBlockStates());
        assertEquals(before, client.getBlockStates());
        assertTrue(player.getInventory().getItem(0).isEmpty());
    }

    @Test
    void packingKeepsAForeignBlockSkipsAReplacedBarrelAndDropsTheItemWhenTheInventoryIsFull() {
        placeTent(List.of());
        barrel(level, RIGHT_BARREL).setItem(0, new ItemStack(item("lost")));
        // Level.setBlockAndUpdate drops the barrel's block entity without spilling it, so the lost
        // stack leaves the world and cannot be packed.
        level.setBlockAndUpdate(RIGHT_BARREL, Blocks.DARK_OAK_PLANKS.defaultBlockState());
        // Fills all 36 slots: add gives false once no slot is empty, which ends the bodiless loop.
        while (player.getInventory().add(new ItemStack(item("dirt")))) {
        }
        player.setShiftKeyDown(true);

        assertEquals(InteractionResult.SUCCESS, click(player, level, InteractionHand.MAIN_HAND, LEFT_BARREL));
        assertEquals(Map.of(RIGHT_BARREL, Blocks.DARK_OAK_PLANKS.defaultBlockState()), level.getBlockStates());
        ItemEntity dropped = (ItemEntity) level.getEntities().get(0);
        // The centre of the clicked LEFT_BARREL cell: (1, 64, -1) plus 0.5 on each axis gives
        // (1.5, 64.5, -0.5).
        assertEquals(List.of(1.5, 64.5, -0.5), List.of(dropped.getX(), dropped.getY(), dropped.getZ()));
        assertSame(RalnoNia.TENT_ITEM, dropped.getItem().getItem());
        // The only stack was in the replaced barrel, so the packed tent carries no CONTAINER at all.
        assertNull(dropped.getItem().get(DataComponents.CONTAINER));
    }

    private void placeTent(List<ItemStack> carried) {
        ItemStack tent = new ItemStack(RalnoNia.TENT_ITEM);
        // An empty list sets no CONTAINER at all, the same shape the tests expect from packing an
        // empty tent.
        if (!carried.isEmpty()) {
            // fromItems copies each stack, so the checks compare Items rather than the carried
            // stack objects.
            tent.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(carried));
        }
        TentExample.place(level, player, tent, ORIGIN);
    }

    private static List<?> items(List<ItemStack> stacks) {
        return stacks.stream().map(ItemStack::getItem).toList();
    }
}
