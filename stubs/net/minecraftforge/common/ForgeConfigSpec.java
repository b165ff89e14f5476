// Stand-in for Forge, checked by NightConfig.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

public record ForgeConfigSpec(Builder builder) {
    // Corrects the file, then rewrites it in order with comments.
    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).preserveInsertionOrder().build()) {
            config.load();
            builder.spec.correct(config);
            builder.values.forEach(value -> value.value = config.get(value.path));
            config.clear();
            builder.values.forEach(value -> {
                config.set(value.path, value.value);
                // Writes only the given comment, without the range line Forge adds for ranged
                // values.
                config.setComment(value.path, value.comment);
            });
            config.save();
        }
    }

    public static class Builder {
        private final ConfigSpec spec = new ConfigSpec();
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) { section.add(name); return this; }
        public Builder pop() { section.remove(section.size() - 1); return this; }
        public Builder comment(String comment) { this.comment = comment; return this; }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(this); }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(), key, path -> spec.define(path, defaultValue));
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return add(new DoubleValue(), key, path -> spec.defineInRange(path, defaultValue, min, max));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String key, List<? extends T> defaultValue, Predicate<Object> elementCheck) {
            // A list with any failing element reverts to its default here, where Forge drops only
            // the failing elements.
            return add(new ConfigValue<>(), key, path -> spec.defineList(path, defaultValue, elementCheck));
        }

        private <V extends ConfigValue<?>> V add(V value, String key, Consumer<List<String>> define) {
            value.path = new ArrayList<>(section);
            value.path.add(key);
            value.comment = comment;
            comment = null;
            define.accept(value.path);
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        List<String> path;
        String comment;
        Object value;

        @SuppressWarnings("unchecked")
        public T get() { return (T) value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}

    public static class DoubleValue extends ConfigValue<Double> {}
}
