/*
 * Registers the mod's three play-phase payloads under one namespace and protocol version: one sent
 * to the client and two sent to the server. Each is registered with its type, codec and handler.
 * registerPayloads must be called from RegisterPayloadHandlersEvent, or none of these payloads can
 * be sent.
 */
package io.github.velvivex.ae2_ftbquest_detector.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class DetectorNetwork {
    /**
     * Peers whose version for this namespace differs are treated as incompatible for these
     * payloads.
     */
    private static final String PROTOCOL_VERSION = "1";

    private DetectorNetwork() {
    }

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        event.registrar("ae2_ftbquest_detector")
                .versioned(PROTOCOL_VERSION)
                .playToClient(
                        DetectorOwnerPayload.TYPE,
                        DetectorOwnerPayload.STREAM_CODEC,
                        DetectorOwnerPayload::handle
                )
                .playToServer(
                        DetectorClientPreferencesPayload.TYPE,
                        DetectorClientPreferencesPayload.STREAM_CODEC,
                        DetectorClientPreferencesPayload::handle
                )
                .playToServer(
                        CheckmarkSweepPayload.TYPE,
                        CheckmarkSweepPayload.STREAM_CODEC,
                        CheckmarkSweepPayload::handle
                );
    }
}
