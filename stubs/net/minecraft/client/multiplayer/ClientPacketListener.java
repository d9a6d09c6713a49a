// Stand-in for Minecraft's client connection, with the server-side player it speaks for.
package net.minecraft.client.multiplayer;
public record ClientPacketListener(net.minecraft.server.level.ServerPlayer player) { }
