// Stand-in for Minecraft's client connection.
package net.minecraft.client.multiplayer;
public record ClientPacketListener(net.minecraft.server.level.ServerPlayer player) { }
