/*
 * Carries one on/off flag from a client to the server, which records it under the sending player's
 * id; the codec writes just that boolean, and handle defers the write with enqueueWork.
 */
package io.github.velvivex.ae2_ftbquest_detector.network;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record DetectorClientPreferencesPayload(boolean enabled) implements CustomPacketPayload {
    public static final Type<DetectorClientPreferencesPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("ae2_ftbquest_detector", "client_preferences")
    );
    /**
     * Writes only the boolean and rebuilds the record from it, so any new record component must be
     * added here too.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DetectorClientPreferencesPayload> STREAM_CODEC =
            StreamCodec.composite(ByteBufCodecs.BOOL, DetectorClientPreferencesPayload::enabled, DetectorClientPreferencesPayload::new);
    /**
     * Keyed by player id. Only the server thread uses it.
     */
    public static final Map<UUID, Boolean> ENABLED_BY_PLAYER = new HashMap<>();

    public static void handle(DetectorClientPreferencesPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // Senders that are not a ServerPlayer are dropped and leave no entry.
            if (context.player() instanceof ServerPlayer player) {
                ENABLED_BY_PLAYER.put(player.getUUID(), payload.enabled());
            }
        });
    }

    @Override
    @NotNull
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
