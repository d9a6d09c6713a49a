// Stand-in for Minecraft's RegistryFriendlyByteBuf: a Netty heap buffer.
package net.minecraft.network;
public class RegistryFriendlyByteBuf extends io.netty.buffer.UnpooledHeapByteBuf {
    public RegistryFriendlyByteBuf() { super(io.netty.buffer.UnpooledByteBufAllocator.DEFAULT, 64, Integer.MAX_VALUE); }
}
