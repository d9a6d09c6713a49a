/*
 * Carries one player id from the server to a client, where handle keeps the latest one in a static
 * field for client code to read.
 */
package io.github.velvivex.ae2_ftbquest_detector.network;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record DetectorOwnerPayload(UUID owner) implements CustomPacketPayload {
    public static final Type<DetectorOwnerPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("ae2_ftbquest_detector", "detector_owner")
    );
    /**
     * Round-trips the record through its single UUID; the UUID codec reads the id's bits, so owner
     * must not be null.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DetectorOwnerPayload> STREAM_CODEC =
            StreamCodec.composite(UUIDUtil.STREAM_CODEC, DetectorOwnerPayload::owner, DetectorOwnerPayload::new);
    /**
     * The last owner the server sent. Only the client thread uses it.
     */
    public static UUID clientOwner;

    public static void handle(DetectorOwnerPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> clientOwner = payload.owner());
    }

    @Override
    @NotNull
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
