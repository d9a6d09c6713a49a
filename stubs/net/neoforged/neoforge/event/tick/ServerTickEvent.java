// Stand-in for NeoForge's ServerTickEvent.
package net.neoforged.neoforge.event.tick;
import net.minecraft.server.MinecraftServer;
public interface ServerTickEvent {
    class Post extends net.neoforged.bus.api.Event {
        private final MinecraftServer server;
        public Post(MinecraftServer server) { this.server = server; }
        public MinecraftServer getServer() { return server; }
    }
}
