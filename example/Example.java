// Does the host's part: loads the mod as NeoForge would, opens the quest screen, clicks the mod's button and ticks the server.
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.client.gui.quests.TabButton;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.TeamData;
import dev.ftb.mods.ftbquests.quest.task.CheckmarkTask;
import dev.ftb.mods.ftbquests.quest.task.Task;
import io.github.velvivex.ae2_ftbquest_detector.DetectorMod;
import io.github.velvivex.ae2_ftbquest_detector.client.DetectorClient;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class Example {
    public static void main(String[] args) {
        var modBus = BusBuilder.builder().build();
        new DetectorMod(modBus);
        new DetectorClient();
        modBus.post(new RegisterPayloadHandlersEvent());

        var server = new MinecraftServer();
        var player = new ServerPlayer(server, UUID.randomUUID());
        server.getPlayerList().players.put(player.getUUID(), player);
        var client = Minecraft.getInstance();
        client.level = new Level();
        client.connection = new ClientPacketListener(player);

        var file = ServerQuestFile.INSTANCE = new ServerQuestFile(server);
        file.teamDataByPlayer.put(player.getUUID(), new TeamData());
        // Listed before the quest it depends on, so a second pass completes it.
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
        NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(new dev.ftb.mods.ftblibrary.ui.ScreenWrapper(screen)));
        var button = (TabButton) screen.otherButtonsTopPanel.widgets.get(0);
        for (var click : new String[] {"Click", "Click inside the cooldown", "Click after the cooldown"}) {
            System.out.println(click);
            button.onClicked(dev.ftb.mods.ftblibrary.ui.input.MouseButton.LEFT);
            for (int i = 0; i < 30; i++) {
                server.overworld().gameTime++;
                client.level.gameTime++;
                NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(server));
            }
        }
        NeoForge.EVENT_BUS.post(new ServerStoppedEvent(server));
    }
}
