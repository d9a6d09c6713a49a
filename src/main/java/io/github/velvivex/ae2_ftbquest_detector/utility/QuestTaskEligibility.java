/*
 * Decides whether a task may still be submitted for a team: it must not be completed yet, and its
 * quest must be startable for that team.
 */
package io.github.velvivex.ae2_ftbquest_detector.utility;

import dev.ftb.mods.ftbquests.quest.TeamData;
import dev.ftb.mods.ftbquests.quest.task.Task;

public final class QuestTaskEligibility {
    private QuestTaskEligibility() {
    }

    public static boolean canSubmit(Task task, TeamData data) {
        return !data.isCompleted(task) && data.canStartTasks(task.getQuest());
    }
}
