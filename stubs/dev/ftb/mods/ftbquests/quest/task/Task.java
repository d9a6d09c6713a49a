// Stand-in for FTB Quests' Task.
package dev.ftb.mods.ftbquests.quest.task;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.TeamData;
import net.minecraft.server.level.ServerPlayer;
public abstract class Task {
    private final long id;
    private final Quest quest;
    protected Task(long id, Quest quest) {
        this.id = id;
        this.quest = quest;
        // Adds itself to its quest here; FTB Quests' Task constructor does not.
        quest.tasks.add(this);
    }
    public long getId() { return id; }
    public Quest getQuest() { return quest; }
    public void submitTask(TeamData data, ServerPlayer player) { }
}
