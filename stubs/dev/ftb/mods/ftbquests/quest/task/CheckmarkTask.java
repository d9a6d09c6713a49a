// Stand-in for FTB Quests' CheckmarkTask.
package dev.ftb.mods.ftbquests.quest.task;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.TeamData;
public class CheckmarkTask extends Task {
    public CheckmarkTask(long id, Quest quest) { super(id, quest); }
    @Override
    public void submitTask(TeamData data, net.minecraft.server.level.ServerPlayer player) { data.completedTaskIds.add(getId()); }
}
