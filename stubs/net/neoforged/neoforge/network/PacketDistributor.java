// Stand-in for NeoForge's PacketDistributor: each payload crosses as bytes to its registered handler.
package net.neoforged.neoforge.network;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) { sendToPlayer(Minecraft.getInstance().getConnection().player(), payload); }
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void sendToPlayer(Player player, T payload) {
        var registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.REGISTRATIONS.get(payload.type());
        var buffer = new RegistryFriendlyByteBuf();
        registration.codec().encode(buffer, payload);
        registration.handler().handle(registration.codec().decode(buffer), new IPayloadContext() {
            // Runs the work at once on the sending thread; NeoForge queues it for the receiving
            // side's main thread.
            public void enqueueWork(Runnable work) { work.run(); }
            public Player player() { return player; }
        });
    }
}
