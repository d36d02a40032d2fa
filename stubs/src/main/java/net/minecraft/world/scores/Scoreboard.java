// Stand-in for Minecraft's Scoreboard: its teams by name and which team each player is in, saved
// with the world (name, players, friendly fire).
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import org.jetbrains.annotations.Nullable;

public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new LinkedHashMap<>();
    private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

    @Nullable
    public PlayerTeam getPlayerTeam(String name) {
        return teams.get(name);
    }

    public PlayerTeam addPlayerTeam(String name) {
        if (teams.containsKey(name))
            throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        PlayerTeam team = new PlayerTeam(name);
        teams.put(name, team);
        return team;
    }

    public void removePlayerTeam(PlayerTeam team) {
        teams.remove(team.getName());
        team.getPlayers().forEach(teamsByPlayer::remove);
    }

    /** Moves the player into the team (out of any other). */
    public boolean addPlayerToTeam(String player, PlayerTeam team) {
        removePlayerFromTeam(player);
        teamsByPlayer.put(player, team);
        return team.getPlayers().add(player);
    }

    public boolean removePlayerFromTeam(String player) {
        PlayerTeam team = getPlayersTeam(player);
        if (team == null)
            return false;
        removePlayerFromTeam(player, team);
        return true;
    }

    public void removePlayerFromTeam(String player, PlayerTeam team) {
        if (getPlayersTeam(player) != team)
            throw new IllegalStateException("Player is either on another team or not on any team. Cannot remove from team '" + team.getName() + "'.");
        teamsByPlayer.remove(player);
        team.getPlayers().remove(player);
    }

    @Nullable
    public PlayerTeam getPlayersTeam(String player) {
        return teamsByPlayer.get(player);
    }

    public CompoundTag save() {
        ListTag list = new ListTag();
        for (PlayerTeam team : teams.values()) {
            // Only the name, friendly fire and players are saved; Minecraft's save data also keeps
            // the display name, colour, prefix, suffix, visibility and collision settings.
            CompoundTag tag = new CompoundTag();
            tag.putString("Name", team.getName());
            // Written as the string "true" or "false", where Minecraft stores a boolean tag.
            tag.putString("AllowFriendlyFire", String.valueOf(team.isAllowFriendlyFire()));
            ListTag players = new ListTag();
            team.getPlayers().forEach(player -> players.add(StringTag.valueOf(player)));
            tag.put("Players", players);
            list.add(tag);
        }
        CompoundTag tag = new CompoundTag();
        tag.put("Teams", list);
        return tag;
    }

    public void load(CompoundTag tag) {
        ListTag list = tag.getList("Teams", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag teamTag = list.getCompound(i);
            PlayerTeam team = addPlayerTeam(teamTag.getString("Name"));
            team.setAllowFriendlyFire(Boolean.parseBoolean(teamTag.getString("AllowFriendlyFire")));
            ListTag players = teamTag.getList("Players", Tag.TAG_STRING);
            for (int j = 0; j < players.size(); j++)
                addPlayerToTeam(players.getString(j), team);
        }
    }
}
