// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;
/**
 * Unlike Minecraft's PlayerList, this stub is itself a HashMap, so players are added with put.
 */
public class PlayerList extends java.util.HashMap<UUID, ServerPlayer> {
    public ServerPlayer getPlayer(UUID id) { return get(id); }
}
