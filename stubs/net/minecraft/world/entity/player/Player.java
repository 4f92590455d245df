package net.minecraft.world.entity.player;
// Stand-in for Minecraft's Player.

import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    private final Direction direction;
    private final Inventory inventory = new Inventory();
    private boolean shiftKeyDown;

    /**
     * Facing is fixed at construction; Minecraft derives it from the player's yaw.
     */
    public Player(Direction direction) {
        this.direction = direction;
    }

    public Direction getDirection() { return direction; }
    public Inventory getInventory() { return inventory; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
}
