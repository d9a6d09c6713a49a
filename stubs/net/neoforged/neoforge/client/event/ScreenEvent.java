// Stand-in for NeoForge's ScreenEvent.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.gui.screens.Screen;
public interface ScreenEvent {
    public interface Init {
        class Post extends net.neoforged.bus.api.Event {
            private final Screen screen;
            public Post(Screen screen) { this.screen = screen; }
            public Screen getScreen() { return screen; }
        }
    }
}
