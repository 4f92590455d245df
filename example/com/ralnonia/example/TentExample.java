/*
 * main calls load before anything else, then chains place, barrel, click and place again on one
 * server-side Level. It reads the results back from the level's block map, the barrel block
 * entities and inventory slot 0. The tests import the same static helpers, so both reach the mod
 * by the same paths: placement through BlockItem.place and clicks through the UseBlockCallback
 * invoker.
 */
package com.ralnonia.example;

import com.google.gson.*;
import com.ralnonia.RalnoNia;
import java.io.*;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;

/** Plays the host's part: loads the mod as Fabric does, then players place, fill, pack and place again a tent. */
public final class TentExample {
    public static void main(String[] args) throws Exception {
        // The registries start empty, so the lookups below find only what the entrypoints
        // registered.
        load();
        Identifier id = Identifier.fromNamespaceAndPath(RalnoNia.MOD_ID, "travelers_tent");
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id);
        System.out.println("registered " + id + ": block " + BuiltInRegistries.BLOCK.getValue(id) + ", item "
                + BuiltInRegistries.ITEM.getValue(id) + ", tab " + tab.getDisplayName().key() + " showing " + tab.getDisplayItems());

        Level level = new Level(false);
        BlockPos pos = new BlockPos(0, 64, 0);
        // One step forward (+x) and one to the left (-z) of pos when facing EAST.
        BlockPos barrel = new BlockPos(1, 64, -1);
        Player player = new Player(Direction.EAST);
        place(level, player, new ItemStack(RalnoNia.TENT_ITEM), pos);
        System.out.println("placed looking EAST at " + pos + ": " + level.getBlockStates().size() + " blocks, at "
                + barrel + " a " + level.getBlockEntity(barrel));
        // Level keeps a block entity only where a BARREL block stands, so this cast needs the
        // placed tent to have put a barrel at this cell.
        barrel(level, barrel).setItem(0, new ItemStack(item("bread")));
        barrel(level, barrel).setItem(1, new ItemStack(item("torch")));
        player.setShiftKeyDown(true);
        System.out.println("sneaking main-hand click on it: " + click(player, level, InteractionHand.MAIN_HAND, barrel));
        ItemStack packed = player.getInventory().getItem(0);
        // The tests expect a tent packed with no stacks to carry no CONTAINER, where get would
        // give null; here the barrel held bread and a torch.
        System.out.println("the player got " + packed + " carrying " + packed.get(DataComponents.CONTAINER).items()
                + ", blocks left: " + level.getBlockStates().size() + ", stacks dropped: " + level.getEntities().size());

        place(level, new Player(Direction.NORTH), packed, pos);
        // Facing NORTH moves the barrels to other cells, so every block is scanned for BARREL
        // rather than reusing the barrel position.
        level.getBlockStates().forEach((cell, state) -> {
            if (state.is(Blocks.BARREL)) {
                System.out.println("placed again looking NORTH, at " + cell + " a " + level.getBlockEntity(cell));
            }
        });
    }

    /** Reads entrypoints.main from fabric.mod.json, creates each class and calls its onInitialize. */
    public static void load() throws Exception {
        // Each main entry must name a ModInitializer with a no-argument constructor; entries are
        // built and run in array order.
        try (Reader in = new InputStreamReader(TentExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement main : JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(main.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
    }

    /**
     * BlockItem.place hands this same stack to the block's setPlacedBy, so any CONTAINER a packed
     * tent holds goes with it.
     */
    public static void place(Level level, Player player, ItemStack tent, BlockPos pos) {
        ((BlockItem) RalnoNia.TENT_ITEM).place(new BlockPlaceContext(level, player, tent, pos));
    }

    public static InteractionResult click(Player player, Level level, InteractionHand hand, BlockPos pos) {
        // Gives the first listener result that is not PASS, or PASS when every listener passes.
        return UseBlockCallback.EVENT.invoker().interact(player, level, hand, new BlockHitResult(pos));
    }

    public static Item item(String name) {
        // Each call makes a new, unregistered Item, so two calls with one name give items that
        // identity checks tell apart.
        return new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("minecraft", name))));
    }

    public static Container barrel(Level level, BlockPos pos) {
        return (Container) level.getBlockEntity(pos);
    }
}
