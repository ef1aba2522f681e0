// Stand-in for Forge's ForgeConfigSpec (plain, not the game's code).
package net.minecraftforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

/** The values of one config file; the host loads it from a TOML file and writes it back. */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;
    private Path file;
    private boolean loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
        values.forEach(v -> v.spec = this);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Reads the file if there is one (invalid or missing values fall back to their defaults), then writes it back complete. */
    public void load(Path file) {
        this.file = file;
        CommentedConfig in = Files.exists(file) ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : CommentedConfig.inMemory();
        for (ConfigValue<?> v : values) v.read(in.get(v.path));
        loaded = true;
        save();
    }

    /** Forgets the loaded values (a server stopping unloads its config). */
    public void unload() {
        loaded = false;
        values.forEach(v -> v.value = null);
    }

    public void save() {
        if (file == null) return;
        CommentedConfig out = CommentedConfig.of(LinkedHashMap::new, TomlFormat.instance());
        for (ConfigValue<?> v : values) {
            for (int i = 1; i < v.path.size(); i++) {
                List<String> section = v.path.subList(0, i);
                if (!out.contains(section)) {
                    out.set(section, out.createSubConfig());
                    String c = sectionComments.get(section);
                    if (c != null) out.setComment(section, c);
                }
            }
            out.set(v.path, v.toFile());
            out.setComment(v.path, v.comment);
        }
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        new TomlWriter().write(out, file, WritingMode.REPLACE);
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = " " + String.join("\n ", lines);
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            if (comment != null) sectionComments.put(List.copyOf(path), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        private <V extends ConfigValue<?>> V add(String name, V v, String extra) {
            List<String> p = new ArrayList<>(path);
            p.add(name);
            v.path = List.copyOf(p);
            v.comment = comment == null ? extra : comment + "\n" + extra;
            comment = null;
            values.add(v);
            return v;
        }

        public BooleanValue define(String name, boolean def) {
            return add(name, new BooleanValue(def), " Default: " + def);
        }

        public IntValue defineInRange(String name, int def, int min, int max) {
            return add(name, new IntValue(def, min, max), " Range: " + min + " ~ " + max);
        }

        public DoubleValue defineInRange(String name, double def, double min, double max) {
            return add(name, new DoubleValue(def, min, max), " Range: " + min + " ~ " + max);
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V def) {
            return add(name, new EnumValue<>(def), " Allowed Values: " + String.join(", ",
                    Arrays.stream(def.getDeclaringClass().getEnumConstants()).map(Enum::name).toList()));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values), sectionComments);
        }
    }

    public static class ConfigValue<T> {
        private final T def;
        List<String> path;
        String comment;
        ForgeConfigSpec spec;
        T value;

        ConfigValue(T def) {
            this.def = def;
        }

        /** The loaded value, or the default before loading / when the file held an invalid one. */
        public T get() {
            return value != null ? value : def;
        }

        public T getDefault() {
            return def;
        }

        public void set(T v) {
            value = v;
        }

        /** Writes the whole file of this value's spec. */
        public void save() {
            spec.save();
        }

        void read(Object raw) {
            value = raw == null ? null : fromFile(raw);
        }

        /** The typed value of a file entry, or null when it is not valid. */
        T fromFile(Object raw) {
            return null;
        }

        Object toFile() {
            return get();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean def) {
            super(def);
        }

        @Override
        Boolean fromFile(Object raw) {
            return raw instanceof Boolean b ? b : null;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min, max;

        IntValue(int def, int min, int max) {
            super(def);
            this.min = min;
            this.max = max;
        }

        @Override
        Integer fromFile(Object raw) {
            // An in-range whole number is kept and anything else gives null, so the default is
            // used; for example, with range 1 ~ 10 a file value of 15 reads as the default here,
            // while Forge corrects an out-of-range number to the nearest bound (10).
            return raw instanceof Number n && n.doubleValue() == n.longValue() && n.longValue() >= min && n.longValue() <= max ? n.intValue() : null;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min, max;

        DoubleValue(double def, double min, double max) {
            super(def);
            this.min = min;
            this.max = max;
        }

        @Override
        Double fromFile(Object raw) {
            // An out-of-range number falls back to the default here, where Forge clamps it to min
            // or max instead.
            return raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null;
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(T def) {
            super(def);
        }

        @Override
        T fromFile(Object raw) {
            for (T c : getDefault().getDeclaringClass().getEnumConstants())
                if (c.name().equalsIgnoreCase(String.valueOf(raw))) return c;
            return null;
        }

        @Override
        Object toFile() {
            return get().name();
        }
    }
}
