// Stand-in for FTB Quests' TeamData.
package dev.ftb.mods.ftbquests.quest;
import dev.ftb.mods.ftbquests.quest.task.Task;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
public class TeamData {
    public final Set<Long> completedTaskIds = new HashSet<>();
    public boolean locked;
    private final UUID teamId = UUID.randomUUID();
    public UUID getTeamId() { return teamId; }
    public boolean isLocked() { return locked; }
    public boolean isCompleted(Task task) { return completedTaskIds.contains(task.getId()); }
    public boolean areDependenciesComplete(Quest quest) {
        return quest.dependencies.stream().allMatch(dependency -> dependency.tasks.stream().allMatch(this::isCompleted));
    }
    /**
     * Only dependencies decide here; in FTB Quests, flexible progression also lets tasks start.
     */
    public boolean canStartTasks(Quest quest) { return areDependenciesComplete(quest); }
}
