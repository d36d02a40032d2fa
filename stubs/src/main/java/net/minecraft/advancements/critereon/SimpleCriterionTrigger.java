// Stand-in for Minecraft's SimpleCriterionTrigger: tests each listening criterion against a player.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
    /**
     * One list shared by all players, unlike Minecraft's, which keeps listeners per player's
     * advancements.
     */
    private final List<Listener<T>> listeners = new ArrayList<>();

    @Override
    public void addListener(Listener<T> listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListeners() {
        listeners.clear();
    }

    /** Completes, for this player, every listening criterion whose player predicate and test pass. */
    protected void trigger(ServerPlayer player, Predicate<T> test) {
        for (Listener<T> listener : List.copyOf(listeners)) {
            T instance = listener.trigger();
            if (instance.player().map(p -> p.matches(player)).orElse(true) && test.test(instance))
                listener.run(player);
        }
    }

    public interface SimpleInstance {
        Optional<ContextAwarePredicate> player();
    }
}
