// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;
import java.util.UUID;
public abstract class Player {
    private final UUID id;
    protected Player(UUID id) { this.id = id; }
    public UUID getUUID() { return id; }
}
