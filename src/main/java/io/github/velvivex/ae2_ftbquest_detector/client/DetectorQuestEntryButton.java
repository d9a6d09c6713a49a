/*
 * A tab button on the quest screen that asks the server to sweep checkmark tasks. A click records
 * the current connection and a tick deadline in static fields, then sends the empty sweep payload.
 * isEnabled reads the same fields, so the button stays off until that deadline passes on the same
 * connection.
 */
package io.github.velvivex.ae2_ftbquest_detector.client;

import dev.ftb.mods.ftblibrary.icon.Icons;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftbquests.client.gui.quests.TabButton;

import io.github.velvivex.ae2_ftbquest_detector.network.CheckmarkSweepPayload;
import io.github.velvivex.ae2_ftbquest_detector.quest.CheckmarkSweepService;

import java.lang.ref.WeakReference;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.network.PacketDistributor;

public final class DetectorQuestEntryButton extends TabButton {
    /**
     * Held weakly and compared by identity, so a new connection is not bound by an old
     * connection's cooldown, and this field does not keep the old listener alive.
     */
    private static WeakReference<ClientPacketListener> cooldownConnection = new WeakReference<>(null);
    /**
     * Game tick at which clicks are allowed again; it only matters while cooldownConnection
     * matches the current connection.
     */
    private static long nextClickTick;

    public DetectorQuestEntryButton(Panel panel) {
        super(panel, Component.translatable("ae2_ftbquest_detector.quest_entry.title"), Icons.CHECK);
    }

    public boolean isEnabled() {
        var client = Minecraft.getInstance();
        // A click at tick 1000 sets the deadline to 1060. On the same connection the button is off
        // at tick 1059 and on again at 1060.
        return client.level != null
                && client.getConnection() != null
                && (cooldownConnection.get() != client.getConnection()
                || client.level.getGameTime() >= nextClickTick);
    }

    @Override
    public void onClicked(MouseButton button) {
        if (button.isLeft() && isEnabled()) {
            var client = Minecraft.getInstance();
            cooldownConnection = new WeakReference<>(client.getConnection());
            // Uses the same constant as the server's per-player request cooldown.
            nextClickTick = client.level.getGameTime() + CheckmarkSweepService.REQUEST_COOLDOWN_TICKS;
            playClickSound();
            PacketDistributor.sendToServer(CheckmarkSweepPayload.INSTANCE);
        }
    }
}
