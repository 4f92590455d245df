package net.minecraft.world.level.block.state;
// Stand-in for Minecraft's StateDefinition; here a state takes any property.

import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition<O, S> {
    private final S any;

    public StateDefinition(S any) {
        this.any = any;
    }

    public S any() {
        return any;
    }

    public static final class Builder<O, S> {
        public Builder<O, S> add(Property<?>... properties) {
            return this;
        }
    }
}
