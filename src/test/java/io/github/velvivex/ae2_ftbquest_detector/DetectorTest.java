/*
 * Drives the mod against in-process game classes. The static block registers everything once. Each
 * test instance builds its own server, quest file, team and joined player, then acts by clicking
 * the quest-screen button or calling sendToServer and advances the server with tick. Assertions
 * read the team's completed task ids and the player's kept chat lines. The file instance, client
 * connection, bus listeners and payload registrations are static, so each instance resets the file
 * and connection itself.
 */
package io.github.velvivex.ae2_ftbquest_detector;

import static io.github.velvivex.ae2_ftbquest_detector.network.CheckmarkSweepPayload.INSTANCE;
import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
import static net.neoforged.neoforge.network.PacketDistributor.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftbquests.quest.*;
import dev.ftb.mods.ftbquests.quest.task.*;
import io.github.velvivex.ae2_ftbquest_detector.client.*;
import io.github.velvivex.ae2_ftbquest_detector.network.*;
import io.github.velvivex.ae2_ftbquest_detector.utility.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class DetectorTest {
    static {
        // Runs once per class load, so the DetectorClient screen listener is on the shared game
        // bus only once for all tests.
        var modBus = net.neoforged.bus.api.BusBuilder.builder().build();
        new DetectorMod(modBus);
        new DetectorClient();
        // Payload handlers exist only after this post, so it must follow DetectorMod's
        // construction, which subscribes the registration listener.
        modBus.post(new net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent());
        Minecraft.getInstance().level = new net.minecraft.world.level.Level();
    }

    private final MinecraftServer server = new MinecraftServer();
    /**
     * Replaces the static INSTANCE for every new test instance, so the mod reads this test's file.
     */
    private final ServerQuestFile file = ServerQuestFile.INSTANCE = new ServerQuestFile(server);
    private final TeamData team = new TeamData();
    /**
     * Must follow server, file and team, because join reads all three during field initialisation.
     */
    private final ServerPlayer player = join();
    private final Quest quest = new Quest(file);

    /**
     * Adds a player to the same team and makes it the client connection's player, so later
     * sendToServer calls come from it.
     */
    private ServerPlayer join() {
        var joined = new ServerPlayer(server, UUID.randomUUID());
        server.getPlayerList().put(joined.getUUID(), joined);
        file.teamDataByPlayer.put(joined.getUUID(), team);
        Minecraft.getInstance().connection = new net.minecraft.client.multiplayer.ClientPacketListener(joined);
        return joined;
    }

    /**
     * Each tick advances the overworld clock before posting the end-of-tick event, so work done on
     * that event sees the new game time.
     */
    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.overworld().gameTime++;
            EVENT_BUS.post(new net.neoforged.neoforge.event.tick.ServerTickEvent.Post(server));
        }
    }

    /**
     * Gives quest checkmark tasks with ids 0 to count - 1; for example, 200 gives ids 0 to 199.
     */
    private void addTasks(int count) {
        for (int i = 0; i < count; i++) {
            new CheckmarkTask(i, quest);
        }
    }

    @Test
    void questScreenButtonSweepsOpenCheckmarkQuestsOncePerCooldownPerConnection() {
        // Task 2 sits in a quest that depends on quest, which then gets task 1, forming an
        // all-checkmark chain.
        new CheckmarkTask(2, new Quest(file)).getQuest().dependencies.add(quest);
        new CheckmarkTask(1, quest);
        var mixed = new Quest(file);
        new CheckmarkTask(3, mixed);
        // Task 4 is a plain task, so mixed holds a non-checkmark task beside checkmark task 3;
        // task 5's quest depends on mixed.
        new Task(4, mixed) { };
        new CheckmarkTask(5, new Quest(file)).getQuest().dependencies.add(mixed);
        var screen = new dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen();
        EVENT_BUS.post(new net.neoforged.neoforge.client.event.ScreenEvent.Init.Post(new dev.ftb.mods.ftblibrary.ui.ScreenWrapper(screen)));
        var button = (DetectorQuestEntryButton) screen.otherButtonsTopPanel.widgets.get(0);
        // A right click sends nothing, so a tick later no task is complete.
        button.onClicked(MouseButton.RIGHT);
        tick(1);
        assertEquals(Set.of(), team.completedTaskIds);
        button.onClicked(MouseButton.LEFT);
        // The button disables itself at once, before any tick reaches the server.
        assertFalse(button.isEnabled());
        tick(1);
        // One tick finishes task 1 and then task 2, whose dependency that completion opens; tasks
        // 3 and 5 stay open because mixed contains a non-checkmark task.
        assertEquals(Set.of(1L, 2L), team.completedTaskIds);
        assertEquals(List.of("Completed 2 checkmark tasks."), player.messages);
        // A new connection re-enables the button.
        join();
        assertTrue(button.isEnabled());
    }

    @Test
    void requestIsRefusedWithoutUsableQuestDataAndUsesNoCooldown() {
        addTasks(1);
        // Three refusals in turn: no quest file, a file still loading and a locked team, each
        // restored before the next.
        ServerQuestFile.INSTANCE = null;
        sendToServer(INSTANCE);
        ServerQuestFile.INSTANCE = file;
        file.loading = true;
        sendToServer(INSTANCE);
        file.loading = false;
        team.locked = true;
        sendToServer(INSTANCE);
        team.locked = false;
        tick(1);
        assertEquals(Set.of(), team.completedTaskIds);
        // Accepted only one tick after the refusals, so none of them started a cooldown.
        sendToServer(INSTANCE);
        tick(1);
        assertEquals(Set.of(0L), team.completedTaskIds);
    }

    @Test
    void repeatedRequestsAreIgnoredAndOnlyAcceptedOnesUseTheCooldown() {
        // 200 tasks need two ticks at 128 a tick, so the first sweep is still running when the
        // teammate asks.
        addTasks(200);
        sendToServer(INSTANCE);
        var teammate = join();
        sendToServer(INSTANCE);
        // Two ticks finish all 200 tasks (128 then 72); the teammate got no message, so its
        // request during the sweep was dropped.
        tick(2);
        assertEquals(List.of(), teammate.messages);
        // The first send is accepted and reports 0 since nothing is left; the second is refused,
        // because only this accepted request started the teammate's cooldown.
        sendToServer(INSTANCE);
        sendToServer(INSTANCE);
        assertEquals(List.of("Completed 0 checkmark tasks."), teammate.messages);
    }

    @Test
    void sweepMakes128AttemptsATickAndEndsWhenItsPlayerLeavesOrItsDataChangesOrTheServerStops() {
        // Applied after one tick: the player leaves, the file instance is replaced, the team is
        // locked, the player gets new team data, the task at index 128 is replaced by a new task
        // with id 128 at the end of the list, or the server stops.
        List<Consumer<DetectorTest>> changes = List.of(
                world -> world.server.getPlayerList().clear(),
                world -> ServerQuestFile.INSTANCE = new ServerQuestFile(world.server),
                world -> world.team.locked = true,
                world -> world.file.teamDataByPlayer.put(world.player.getUUID(), new TeamData()),
                world -> world.quest.tasks.remove(new CheckmarkTask(128, world.quest).getQuest().tasks.get(128)),
                world -> EVENT_BUS.post(new net.neoforged.neoforge.event.server.ServerStoppedEvent(world.server)));
        for (var change : changes) {
            // A fresh instance per change gives each case its own server, file, team, player and
            // connection.
            var world = new DetectorTest();
            world.addTasks(200);
            sendToServer(INSTANCE);
            world.tick(1);
            change.accept(world);
            world.tick(2);
            // Only the first tick's 128 completions remain; the other 72 would have finished next
            // tick, and the ended sweep sends no message.
            assertEquals(128, world.team.completedTaskIds.size());
            assertEquals(List.of(), world.player.messages);
        }
    }

    @Test
    void registeredPayloadsReachTheirHandlersThroughTheirCodecs() {
        // Both directions pass through each type's registered codec and handler, and the enqueued
        // work runs at once, so values can be read right after sending.
        var owner = UUID.randomUUID();
        sendToPlayer(player, new DetectorOwnerPayload(owner));
        assertEquals(owner, DetectorOwnerPayload.clientOwner);
        sendToServer(new DetectorClientPreferencesPayload(false));
        assertEquals(false, DetectorClientPreferencesPayload.ENABLED_BY_PLAYER.get(player.getUUID()));
    }

    @Test
    void cooldownRefusesAKeyUntilItsDurationHasPassed() {
        // With 60 ticks, a key taken at 100 is refused at 159 (59 elapsed) and free at 160 (60
        // elapsed), even after removeExpired(159).
        var cooldown = new TickCooldown<String>(60);
        assertTrue(cooldown.tryAcquire("a", 100));
        cooldown.removeExpired(159);
        assertFalse(cooldown.tryAcquire("a", 159));
        assertTrue(cooldown.tryAcquire("a", 160));
    }

    @Test
    void completedTasksAndTasksOfQuestsThatCannotStartAreNotSubmitted() {
        // blocked needs task 1 of quest; completing task 1 makes open ineligible and blocked
        // eligible.
        var blocked = new CheckmarkTask(2, new Quest(file));
        blocked.getQuest().dependencies.add(quest);
        var open = new CheckmarkTask(1, quest);
        assertFalse(QuestTaskEligibility.canSubmit(blocked, team));
        team.completedTaskIds.add(1L);
        assertFalse(QuestTaskEligibility.canSubmit(open, team));
        assertTrue(QuestTaskEligibility.canSubmit(blocked, team));
    }
}
