// Does the host's part: loads the mod, opens the quest screen, clicks the mod's button and ticks the server.
import dev.ftb.mods.ftbquests.client.gui.quests.*;
import dev.ftb.mods.ftbquests.quest.*;
import dev.ftb.mods.ftbquests.quest.task.*;
import io.github.velvivex.ae2_ftbquest_detector.DetectorMod;
import io.github.velvivex.ae2_ftbquest_detector.client.DetectorClient;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;

/**
 * Runs the mod end to end in one process. It builds a mod bus, constructs both entry points and
 * posts payload registration. That must come before any click, because clicks send payloads
 * through the registered handlers. It then sets up a server with one player mapped to fresh team
 * data, and points the client connection at that player, since sendToServer reads it. The quest
 * file holds a checkmark quest listed before the checkmark quest it depends on, a quest mixing a
 * checkmark task with a plain task, a checkmark quest behind that mixed one, and an empty quest.
 * Posting screen-init lets the client entry point add its button as widget 0. The button is then
 * clicked at client game times 0, 30 and 60, each click followed by 30 server ticks, and finally
 * server-stopped is posted.
 */
public final class Example {
    public static void main(String[] args) {
        var modBus = net.neoforged.bus.api.BusBuilder.builder().build();
        new DetectorMod(modBus);
        new DetectorClient();
        modBus.post(new net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent());

        var server = new MinecraftServer();
        var player = new ServerPlayer(server, UUID.randomUUID());
        server.getPlayerList().put(player.getUUID(), player);
        var client = Minecraft.getInstance();
        client.level = new net.minecraft.world.level.Level();
        client.connection = new net.minecraft.client.multiplayer.ClientPacketListener(player);

        var file = ServerQuestFile.INSTANCE = new ServerQuestFile(server);
        file.teamDataByPlayer.put(player.getUUID(), new TeamData());
        // Listed before the quest it depends on.
        var second = new Quest(file);
        var first = new Quest(file);
        second.dependencies.add(first);
        new CheckmarkTask(1, first);
        new CheckmarkTask(2, second);
        var mixed = new Quest(file);
        new CheckmarkTask(3, mixed);
        new Task(4, mixed) { };
        var behindMixed = new Quest(file);
        behindMixed.dependencies.add(mixed);
        new CheckmarkTask(5, behindMixed);
        new Quest(file);

        var screen = new QuestScreen();
        EVENT_BUS.post(new net.neoforged.neoforge.client.event.ScreenEvent.Init.Post(new dev.ftb.mods.ftblibrary.ui.ScreenWrapper(screen)));
        var button = (TabButton) screen.otherButtonsTopPanel.widgets.get(0);
        for (int click = 0; click < 3; click++) {
            System.out.println("Click at game time " + client.level.gameTime);
            button.onClicked(dev.ftb.mods.ftblibrary.ui.input.MouseButton.LEFT);
            for (int i = 0; i < 30; i++) {
                server.overworld().gameTime++;
                client.level.gameTime++;
                EVENT_BUS.post(new ServerTickEvent.Post(server));
            }
        }
        EVENT_BUS.post(new ServerStoppedEvent(server));
    }
}
