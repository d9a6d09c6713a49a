// Stand-in for FTB Quests' ServerQuestFile.
package dev.ftb.mods.ftbquests.quest;
import dev.ftb.mods.ftbquests.quest.task.Task;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
public class ServerQuestFile {
    public static ServerQuestFile INSTANCE;
    public final MinecraftServer server;
    public final List<Quest> quests = new ArrayList<>();
    public final Map<UUID, TeamData> teamDataByPlayer = new HashMap<>();
    public boolean loading;
    public ServerQuestFile(MinecraftServer server) { this.server = server; }
    public boolean isLoading() { return loading; }
    public Optional<TeamData> getTeamData(Player player) { return Optional.ofNullable(teamDataByPlayer.get(player.getUUID())); }
    public void forAllQuests(Consumer<Quest> action) { quests.forEach(action); }
    /**
     * Only runs the action here; FTB Quests also makes the player current while it runs.
     */
    public void withPlayerContext(ServerPlayer player, Runnable action) { action.run(); }
    public Task getTask(long id) {
        return quests.stream().flatMap(quest -> quest.tasks.stream()).filter(task -> task.getId() == id).findFirst().orElse(null);
    }
}
