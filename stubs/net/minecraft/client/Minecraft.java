// Stand-in for Minecraft's client.
package net.minecraft.client;
import net.minecraft.client.multiplayer.ClientPacketListener;
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public net.minecraft.world.level.Level level;
    public ClientPacketListener connection;
    public static Minecraft getInstance() { return INSTANCE; }
    /**
     * This stub returns the field directly; Minecraft's reads it through the local player and
     * gives null without one.
     */
    public ClientPacketListener getConnection() { return connection; }
}
