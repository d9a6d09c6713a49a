/*
 * Submits every incomplete task of quests made up only of checkmark tasks, spreading the work
 * across server ticks. start checks the quest file and team data, applies a per-player request
 * cooldown, collects candidates and stores one SweepJob per team under its server. onServerTick
 * advances each job by up to 128 submit attempts in the player's quest context. It drops a job
 * when its player is gone, its data changed, it fails, or it finishes. All state sits in static
 * maps keyed by server identity, and these are cleared on server stop. register must run once for
 * the tick and stop handlers to be attached.
 */
package io.github.velvivex.ae2_ftbquest_detector.quest;

import com.mojang.logging.LogUtils;

import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.TeamData;
import dev.ftb.mods.ftbquests.quest.task.CheckmarkTask;
import dev.ftb.mods.ftbquests.quest.task.Task;

import io.github.velvivex.ae2_ftbquest_detector.utility.QuestTaskEligibility;
import io.github.velvivex.ae2_ftbquest_detector.utility.TickCooldown;
import io.github.velvivex.ae2_ftbquest_detector.utility.UnlockingTaskSweep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.slf4j.Logger;

public final class CheckmarkSweepService {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Maximum submit attempts per job per tick, so a large quest book is spread over several
     * ticks.
     */
    private static final int TASK_CHECKS_PER_TICK = 128;
    public static final int REQUEST_COOLDOWN_TICKS = 60;
    /**
     * Identity maps give each server instance its own jobs. The inner map holds at most one job
     * per team ID.
     */
    private static final Map<MinecraftServer, Map<UUID, SweepJob>> JOBS = new IdentityHashMap<>();
    private static final Map<MinecraftServer, TickCooldown<UUID>> REQUEST_COOLDOWNS = new IdentityHashMap<>();

    private CheckmarkSweepService() {
    }

    public static void register() {
        NeoForge.EVENT_BUS.addListener(CheckmarkSweepService::onServerTick);
        NeoForge.EVENT_BUS.addListener(CheckmarkSweepService::onServerStopped);
    }

    public static void start(ServerPlayer player) {
        var file = ServerQuestFile.INSTANCE;
        // Also rejects a quest file that belongs to another server instance than the player's.
        if (file == null || file.server != player.getServer() || file.isLoading()) {
            LOGGER.warn("Cannot start checkmark sweep for player {}: quest data is unavailable or loading", player.getUUID());
            return;
        }

        TeamData data = file.getTeamData(player).orElse(null);
        if (data == null || data.isLocked()) {
            LOGGER.warn("Cannot start checkmark sweep for player {}: team data is unavailable or locked", player.getUUID());
            return;
        }

        var teamJobs = JOBS.computeIfAbsent(file.server, ignored -> new HashMap<>());
        // While the team already has a running sweep, the request is dropped before the cooldown
        // is charged, so it costs the player no cooldown.
        if (teamJobs.containsKey(data.getTeamId())) {
            return;
        }
        var requestCooldowns = REQUEST_COOLDOWNS.computeIfAbsent(
                file.server,
                ignored -> new TickCooldown<>(REQUEST_COOLDOWN_TICKS)
        );
        // The cooldown is per player, not per team. A request at overworld tick 500 blocks that
        // player until tick 560.
        if (!requestCooldowns.tryAcquire(player.getUUID(), file.server.overworld().getGameTime())) {
            return;
        }

        // Only quests made up entirely of checkmark tasks are swept.
        var candidates = new ArrayList<Task>();
        file.forAllQuests(quest -> {
            var tasks = quest.getTasksAsList();
            // Quests with no tasks, and quests mixing in other task types, add no candidates; only
            // tasks the team has not completed are added.
            if (tasks.isEmpty() || !tasks.stream().allMatch(CheckmarkTask.class::isInstance)) {
                return;
            }
            tasks.stream().filter(task -> !data.isCompleted(task)).forEach(candidates::add);
        });
        var job = new SweepJob(file, data, player.getUUID(), new UnlockingTaskSweep<>(candidates));
        // With no candidates the sweep is finished at once, so the player is told zero were
        // completed and no job is stored.
        if (job.sweep.isFinished()) {
            tell(player, "completed", 0);
            return;
        }

        teamJobs.put(data.getTeamId(), job);
    }

    private static void onServerTick(ServerTickEvent.Post event) {
        var server = event.getServer();
        var requestCooldowns = REQUEST_COOLDOWNS.get(server);
        if (requestCooldowns != null) {
            // Expired cooldowns are pruned every tick, so the map holds only players still cooling
            // down.
            requestCooldowns.removeExpired(server.overworld().getGameTime());
        }

        var teamJobs = JOBS.get(server);
        if (teamJobs == null) {
            return;
        }

        // An explicit iterator lets jobs be removed during the loop.
        var iterator = teamJobs.entrySet().iterator();
        while (iterator.hasNext()) {
            var entry = iterator.next();
            var job = entry.getValue();
            var player = server.getPlayerList().getPlayer(job.playerId);
            // A job stops when its player is offline, the quest file was replaced or is loading,
            // the team data is locked, or the player now maps to other team data.
            if (player == null || !job.isValidFor(player)) {
                LOGGER.info(
                        "Stopped checkmark sweep for team {}, player {}: player disconnected, team or quest data changed, or progress was locked",
                        entry.getKey(),
                        job.playerId
                );
                iterator.remove();
                continue;
            }

            try {
                // The sweep runs inside the player's quest context, so each submit callback is
                // made within it.
                job.file.withPlayerContext(player, () -> job.sweep.advance(
                        TASK_CHECKS_PER_TICK,
                        task -> job.submit(task, player)
                ));
                if (job.sweep.isFinished()) {
                    tell(player, "completed", job.sweep.completedCount());
                    iterator.remove();
                }
            } catch (RuntimeException exception) {
                LOGGER.error("Failed to sweep checkmark tasks for team {}", entry.getKey(), exception);
                iterator.remove();
            }
        }

        if (teamJobs.isEmpty()) {
            // The empty inner map is removed so later ticks return early at the null check.
            JOBS.remove(server);
        }
    }

    private static void onServerStopped(ServerStoppedEvent event) {
        JOBS.remove(event.getServer());
        REQUEST_COOLDOWNS.remove(event.getServer());
    }

    private static void tell(ServerPlayer player, String key, Object... args) {
        player.displayClientMessage(Component.translatable("ae2_ftbquest_detector.checkmark_sweep." + key, args), false);
    }

    /**
     * Captures the quest file and team data at start; every later check compares against these
     * objects by identity.
     */
    private record SweepJob(ServerQuestFile file, TeamData data, UUID playerId, UnlockingTaskSweep<Task> sweep) {
        private boolean isValidFor(ServerPlayer player) {
            return ServerQuestFile.INSTANCE == file
                    && !file.isLoading()
                    && !data.isLocked()
                    && file.getTeamData(player).orElse(null) == data;
        }

        private boolean submit(Task task, ServerPlayer player) {
            // If the file now maps this ID to a different task object, the quest data was reloaded
            // and the whole job is aborted through the catch in onServerTick.
            if (file.getTask(task.getId()) != task) {
                throw new IllegalStateException("Quest tasks changed during the checkmark sweep");
            }

            var quest = task.getQuest();
            // Checked again at every attempt because earlier submissions can complete
            // dependencies. Returning false leaves the task blocked so the sweep retries it in a
            // later pass.
            if (data.isLocked()
                    || !data.areDependenciesComplete(quest)
                    || !QuestTaskEligibility.canSubmit(task, data)
                    || !quest.getTasks().stream().allMatch(CheckmarkTask.class::isInstance)) {
                return false;
            }

            task.submitTask(data, player);
            return true;
        }
    }
}
