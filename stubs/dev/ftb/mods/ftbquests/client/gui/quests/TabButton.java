// Stand-in for FTB Quests' TabButton.
package dev.ftb.mods.ftbquests.client.gui.quests;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import net.minecraft.network.chat.Component;
public abstract class TabButton extends dev.ftb.mods.ftblibrary.ui.Widget {
    /**
     * All three arguments are dropped here; FTB Quests' TabButton keeps the title and icon.
     */
    public TabButton(Panel panel, Component title, Icon icon) { }
    public abstract void onClicked(MouseButton button);
}
