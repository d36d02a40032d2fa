// Stand-in for Minecraft's GameRules: stored rule values, nothing more.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final Key<BooleanValue> RULE_KEEPINVENTORY = new Key<>("keepInventory", false);
    private final Map<Key<?>, BooleanValue> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends BooleanValue> T getRule(Key<T> key) {
        return (T) rules.computeIfAbsent(key, k -> new BooleanValue(key.defaultValue));
    }

    public boolean getBoolean(Key<BooleanValue> key) {
        return getRule(key).get();
    }

    public static final class Key<T> {
        private final String id;
        private final boolean defaultValue;

        private Key(String id, boolean defaultValue) {
            this.id = id;
            this.defaultValue = defaultValue;
        }

        @Override
        public String toString() {
            return id;
        }
    }

    public static class BooleanValue {
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        public boolean get() {
            return value;
        }

        /**
         * The server argument is ignored. Unlike Minecraft, setting a rule here runs no change
         * callback.
         */
        public void set(boolean value, MinecraftServer server) {
            this.value = value;
        }
    }
}
