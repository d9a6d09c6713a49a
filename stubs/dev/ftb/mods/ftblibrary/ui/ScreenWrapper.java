// Stand-in for FTB Library's ScreenWrapper.
package dev.ftb.mods.ftblibrary.ui;
public class ScreenWrapper extends net.minecraft.client.gui.screens.Screen {
    private final Panel gui;
    /**
     * This stub wraps a plain Panel, while FTB Library's ScreenWrapper wraps a BaseScreen.
     */
    public ScreenWrapper(Panel gui) { this.gui = gui; }
    public Panel getGui() { return gui; }
}
