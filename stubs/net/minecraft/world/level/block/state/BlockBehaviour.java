package net.minecraft.world.level.block.state;
// Stand-in for Minecraft's BlockBehaviour; nothing breaks or renders here.

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {
    private final ResourceKey<Block> id;

    protected BlockBehaviour(Properties properties) {
        id = properties.id;
    }

    @Override
    public String toString() {
        return id.location().toString();
    }

    public static class Properties {
        private ResourceKey<Block> id;

        public static Properties ofFullCopy(BlockBehaviour block) { return new Properties().setId(block.id); }
        public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }
        /**
         * Both values and noOcclusion are ignored; Minecraft stores them.
         */
        public Properties strength(float destroyTime, float explosionResistance) { return this; }
        public Properties noOcclusion() { return this; }
    }
}
