// Stand-in for NeoForge's RegisterPayloadHandlersEvent: each game start registers the payloads anew.
package net.neoforged.neoforge.network.event;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
public class RegisterPayloadHandlersEvent extends net.neoforged.bus.api.Event {
    public RegisterPayloadHandlersEvent() { PayloadRegistrar.REGISTRATIONS.clear(); }
    public PayloadRegistrar registrar(String namespace) { return new PayloadRegistrar(); }
}
