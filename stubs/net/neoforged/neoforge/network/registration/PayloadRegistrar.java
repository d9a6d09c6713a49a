// Stand-in for NeoForge's PayloadRegistrar.
package net.neoforged.neoforge.network.registration;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload.Type;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
public class PayloadRegistrar {
    public static final Map<Type<?>, Registration<?>> REGISTRATIONS = new HashMap<>();
    public record Registration<T>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) { }
    public PayloadRegistrar versioned(String version) { return this; }
    public <T> PayloadRegistrar playToClient(Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        // Direction is dropped here, so either side can send the type; NeoForge registers it for
        // server-to-client only.
        return playToServer(type, codec, handler);
    }
    public <T> PayloadRegistrar playToServer(Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        REGISTRATIONS.put(type, new Registration<>(codec, handler));
        return this;
    }
}
