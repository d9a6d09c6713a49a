/*
 * Empty client-to-server message that requests a checkmark sweep for the sender. It carries no
 * data, so the codec always decodes to the shared INSTANCE. The handler moves to the main server
 * thread before starting the sweep.
 */
package io.github.velvivex.ae2_ftbquest_detector.network;

import io.github.velvivex.ae2_ftbquest_detector.quest.CheckmarkSweepService;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record CheckmarkSweepPayload() implements CustomPacketPayload {
    public static final CheckmarkSweepPayload INSTANCE = new CheckmarkSweepPayload();
    public static final Type<CheckmarkSweepPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("ae2_ftbquest_detector", "checkmark_sweep")
    );
    public static final StreamCodec<RegistryFriendlyByteBuf, CheckmarkSweepPayload> STREAM_CODEC =
            StreamCodec.unit(INSTANCE);

    public static void handle(CheckmarkSweepPayload payload, IPayloadContext context) {
        // The work is queued onto the main thread, where the sweep service's static maps and the
        // quest data are also used by the tick handler.
        context.enqueueWork(() -> {
            // Only a ServerPlayer sender starts a sweep; any other context player is ignored.
            if (context.player() instanceof ServerPlayer player) {
                CheckmarkSweepService.start(player);
            }
        });
    }

    @Override
    @NotNull
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
