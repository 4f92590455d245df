package net.minecraft.world.item;
// Stand-in for Minecraft's Item; stacks have no counts here.

import net.minecraft.resources.ResourceKey;

public class Item {
    private final ResourceKey<Item> id;

    public Item(Properties properties) {
        id = properties.id;
    }

    @Override
    public String toString() {
        return id.location().toString();
    }

    public static class Properties {
        private ResourceKey<Item> id;

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        /**
         * Ignored here; Minecraft records it as the item's stack limit.
         */
        public Properties stacksTo(int maxStackSize) { return this; }
    }
}
