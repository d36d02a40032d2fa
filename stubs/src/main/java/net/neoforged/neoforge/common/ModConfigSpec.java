// Stand-in for NeoForge's ModConfigSpec: only what this mod calls. Named values with defaults
// (and ranges), read from and saved to the plain `key = value` file of the config that holds them.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.IntSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.neoforged.fml.config.ModConfig;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private ModConfig config;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(v -> v.spec = this);
    }

    public List<ConfigValue<?>> getValues() {
        return values;
    }

    /** Binds the spec to the config (and so the file) it is registered as. */
    public void setConfig(ModConfig config) {
        this.config = config;
    }

    /**
     * A dotted name stays one flat key here, while NeoForge splits it on the dots into nested
     * config sections.
     */
    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(name, defaultValue, min, max));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(name, defaultValue, min, max));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(name, defaultValue));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String name;
        private final T defaultValue;
        private final Function<String, T> parser;
        private final Predicate<T> validator;
        private ModConfigSpec spec;
        private T value;

        ConfigValue(String name, T defaultValue, Function<String, T> parser, Predicate<T> validator) {
            this.name = name;
            this.defaultValue = defaultValue;
            this.parser = parser;
            this.validator = validator;
            this.value = defaultValue;
        }

        public String getName() {
            return name;
        }

        /**
         * Before any load this returns the default, where NeoForge's ConfigValue throws because
         * the config is not loaded yet.
         */
        @Override
        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }

        /** Writes the whole file of the config holding this value. */
        public void save() {
            if (spec.config == null)
                throw new IllegalStateException("Config value " + name + " is not registered");
            spec.config.save();
        }

        /** Sets the value from file text; text that does not parse or is out of range gives the default. */
        public void load(String text) {
            try {
                T parsed = parser.apply(text);
                value = validator.test(parsed) ? parsed : defaultValue;
            } catch (RuntimeException e) {
                value = defaultValue;
            }
        }
    }

    public static class IntValue extends ConfigValue<Integer> implements IntSupplier {
        IntValue(String name, int defaultValue, int min, int max) {
            super(name, defaultValue, Integer::parseInt, v -> v >= min && v <= max);
        }

        @Override
        public int getAsInt() {
            return get();
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String name, double defaultValue, double min, double max) {
            super(name, defaultValue, Double::parseDouble, v -> v >= min && v <= max);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String name, boolean defaultValue) {
            super(name, defaultValue, text -> switch (text) {
                case "true" -> true;
                case "false" -> false;
                default -> throw new IllegalArgumentException(text);
            }, v -> true);
        }
    }
}
