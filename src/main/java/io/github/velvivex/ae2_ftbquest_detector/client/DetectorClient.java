/*
 * Client-only entry point that adds a DetectorQuestEntryButton to the top button panel of every
 * quest screen once its initialisation finishes, by listening on the game event bus from
 * construction.
 */
package io.github.velvivex.ae2_ftbquest_detector.client;

import dev.ftb.mods.ftblibrary.ui.ScreenWrapper;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = "ae2_ftbquest_detector", dist = Dist.CLIENT)
public final class DetectorClient {
    public DetectorClient() {
        NeoForge.EVENT_BUS.addListener(DetectorClient::onScreenInit);
    }

    private static void onScreenInit(ScreenEvent.Init.Post event) {
        // The event fires for every screen and the quest screen reaches it only inside its
        // wrapper, so both checks are needed before adding.
        if (event.getScreen() instanceof ScreenWrapper wrapper && wrapper.getGui() instanceof QuestScreen questScreen) {
            questScreen.otherButtonsTopPanel.add(new DetectorQuestEntryButton(questScreen.otherButtonsTopPanel));
        }
    }
}
