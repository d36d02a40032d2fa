// Stand-in host code (not a class the mod calls): the advancements a server loaded, each
// criterion listening on its trigger, and every player's completed criteria.
package net.minecraft.advancements;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class ServerAdvancements {
    private final Map<UUID, Map<ResourceLocation, Set<String>>> progress = new HashMap<>();

    /** Lets the criteria of these advancements listen; the listeners of an earlier server go. */
    public ServerAdvancements(Collection<AdvancementHolder> loaded) {
        loaded.forEach(holder -> holder.value().criteria().values().forEach(c -> c.trigger().removeListeners()));
        loaded.forEach(holder -> holder.value().criteria().forEach((name, criterion) -> listen(holder, name, criterion)));
    }

    private <T> void listen(AdvancementHolder holder, String name, Criterion<T> criterion) {
        criterion.trigger().addListener(new CriterionTrigger.Listener<>(criterion.triggerInstance(), holder, name, this));
    }

    private Set<String> done(ServerPlayer player, AdvancementHolder holder) {
        return progress.computeIfAbsent(player.getUUID(), k -> new HashMap<>()).computeIfAbsent(holder.id(), k -> new HashSet<>());
    }

    /** Completes one criterion; when that completes the advancement, it is announced in chat. */
    public void award(ServerPlayer player, AdvancementHolder holder, String criterion) {
        Set<String> done = done(player, holder);
        boolean wasDone = holder.value().requirements().test(done);
        // Unlike Minecraft's PlayerAdvancements.award, no rewards are granted and the
        // announceAdvancements game rule is not checked, and progress is kept only in this map.
        if (!done.add(criterion) || wasDone || !holder.value().requirements().test(done))
            return;
        holder.value().display().filter(Advancement.DisplayInfo::announceChat).ifPresent(display -> {
            Component message = Component.translatable("chat.type.advancement." + display.type().getSerializedName(), player.getName(),
                    Component.literal("[").append(display.title()).append("]"));
            player.getServer().getPlayerList().getPlayers().forEach(p -> p.sendSystemMessage(message));
        });
    }
}
