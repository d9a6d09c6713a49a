// Stand-in for FTB Quests' QuestScreen.
package dev.ftb.mods.ftbquests.client.gui.quests;
public class QuestScreen extends dev.ftb.mods.ftblibrary.ui.Panel {
    public final dev.ftb.mods.ftblibrary.ui.Panel otherButtonsTopPanel = new dev.ftb.mods.ftblibrary.ui.Panel();
}
