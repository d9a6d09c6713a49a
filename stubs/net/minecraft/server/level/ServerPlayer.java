// Stand-in for Minecraft's ServerPlayer; its messages are printed and kept.
package net.minecraft.server.level;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final List<String> messages = new ArrayList<>();
    private final MinecraftServer server;
    public ServerPlayer(MinecraftServer server, UUID id) {
        super(id);
        this.server = server;
    }
    public MinecraftServer getServer() { return server; }
    /**
     * actionBar is ignored here; in Minecraft true shows the text above the hotbar.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        messages.add(message.getString());
        System.out.println("Player is told: " + message.getString());
    }
}
