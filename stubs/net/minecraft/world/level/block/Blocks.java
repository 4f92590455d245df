package net.minecraft.world.level.block;
// Stand-in for Minecraft's Blocks.

import java.util.*;
import java.util.function.Function;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/**
 * Unlike Minecraft's, none of these is registered in BuiltInRegistries.BLOCK.
 */
public final class Blocks {
    public static final Block AIR = new Block(properties("air"));
    public static final Block DARK_OAK_PLANKS = new Block(properties("dark_oak_planks"));
    public static final Block DARK_OAK_LOG = new Block(properties("dark_oak_log"));
    public static final Block BARREL = new Block(properties("barrel"));
    public static final ByColor<Block> WOOL = new ByColor<>("_wool", Block::new);
    public static final ByColor<BedBlock> BED = new ByColor<>("_bed", BedBlock::new);

    private static Properties properties(String name) {
        return new Properties().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("minecraft", name)));
    }

    /**
     * Minecraft has no such group; each colour's block is its own constant, such as WHITE_BED.
     */
    public static final class ByColor<B extends Block> {
        private final Map<DyeColor, B> blocks = new EnumMap<>(DyeColor.class);

        ByColor(String suffix, Function<Properties, B> factory) {
            for (DyeColor color : DyeColor.values()) {
                blocks.put(color, factory.apply(properties(color.name().toLowerCase(Locale.ROOT) + suffix)));
            }
        }

        public B pick(DyeColor color) {
            return blocks.get(color);
        }
    }
}
