// Stand-in for FTB Library's ScreenWrapper.
package dev.ftb.mods.ftblibrary.ui;
public class ScreenWrapper extends net.minecraft.client.gui.screens.Screen {
    private final BaseScreen gui;
    public ScreenWrapper(BaseScreen gui) { this.gui = gui; }
    public BaseScreen getGui() { return gui; }
}
