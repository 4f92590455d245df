package net.fabricmc.fabric.api.event.player;
// Stand-in for Fabric API's UseBlockCallback.

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public interface UseBlockCallback {
    Event EVENT = new Event();

    InteractionResult interact(Player player, Level level, InteractionHand hand, BlockHitResult hitResult);

    final class Event {
        private final List<UseBlockCallback> listeners = new ArrayList<>();

        /**
         * Each invoker() call here builds a lambda over the live list, while Fabric rebuilds its
         * stored invoker on each registration.
         */
        public void register(UseBlockCallback listener) {
            listeners.add(listener);
        }

        public UseBlockCallback invoker() {
            return (player, level, hand, hit) -> listeners.stream()
                    .map(listener -> listener.interact(player, level, hand, hit))
                    .filter(result -> result != InteractionResult.PASS)
                    .findFirst().orElse(InteractionResult.PASS);
        }
    }
}
