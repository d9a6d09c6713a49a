/*
 * Common entry point: it subscribes DetectorNetwork.registerPayloads to the mod bus, so payloads
 * register once that bus posts the registration event, then calls CheckmarkSweepService.register.
 */
package io.github.velvivex.ae2_ftbquest_detector;

import io.github.velvivex.ae2_ftbquest_detector.network.DetectorNetwork;
import io.github.velvivex.ae2_ftbquest_detector.quest.CheckmarkSweepService;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("ae2_ftbquest_detector")
public final class DetectorMod {
    public DetectorMod(IEventBus modBus) {
        modBus.addListener(DetectorNetwork::registerPayloads);
        CheckmarkSweepService.register();
    }
}
