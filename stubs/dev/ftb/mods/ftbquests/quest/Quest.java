// Stand-in for FTB Quests' Quest.
package dev.ftb.mods.ftbquests.quest;
import dev.ftb.mods.ftbquests.quest.task.Task;
import java.util.ArrayList;
import java.util.List;
public class Quest {
    public final List<Task> tasks = new ArrayList<>();
    public final List<Quest> dependencies = new ArrayList<>();
    /**
     * Joins the file here; FTB Quests' Quest is built from an id and a chapter instead.
     */
    public Quest(ServerQuestFile file) { file.quests.add(this); }
    public List<Task> getTasks() { return tasks; }
    public List<Task> getTasksAsList() { return tasks; }
}
