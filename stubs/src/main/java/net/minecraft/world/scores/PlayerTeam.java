// Stand-in for Minecraft's PlayerTeam: a named team of player names with its settings.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;

public class PlayerTeam extends Team {
    private final String name;
    private final Set<String> players = new LinkedHashSet<>();
    private boolean allowFriendlyFire = true;

    public PlayerTeam(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public Collection<String> getPlayers() {
        return players;
    }

    /**
     * Does nothing in this stub; Minecraft's PlayerTeam keeps the display name.
     */
    public void setDisplayName(Component displayName) {
    }

    public boolean isAllowFriendlyFire() {
        return allowFriendlyFire;
    }

    public void setAllowFriendlyFire(boolean allowFriendlyFire) {
        this.allowFriendlyFire = allowFriendlyFire;
    }

    /**
     * Ignored here, unlike Minecraft.
     */
    public void setNameTagVisibility(Visibility nameTagVisibility) {
    }
}
