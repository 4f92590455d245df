package net.minecraft.world.item;
// Stand-in for Minecraft's CreativeModeTab; here the tab is its own builder.

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.Component;

public final class CreativeModeTab {
    private Component title;
    private BiConsumer<ItemDisplayParameters, Consumer<Item>> generator;

    public static CreativeModeTab builder(Row row, int column) { return new CreativeModeTab(); }
    public CreativeModeTab title(Component title) { this.title = title; return this; }
    /**
     * The icon is dropped; Minecraft keeps it for getIconItem.
     */
    public CreativeModeTab icon(Supplier<ItemStack> icon) { return this; }
    public CreativeModeTab displayItems(BiConsumer<ItemDisplayParameters, Consumer<Item>> generator) { this.generator = generator; return this; }
    public CreativeModeTab build() { return this; }

    public Component getDisplayName() { return title; }

    /**
     * Reruns the generator on each call; Minecraft returns what buildContents filled.
     */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        generator.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public enum Row { TOP }

    public record ItemDisplayParameters() {}
}
