// Stand-in for the game server's API (org.bukkit): values kept in a file under dotted paths, with
// defaults read where a value is missing.
package org.bukkit.configuration.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class FileConfiguration {
    protected Map<String, Object> values = new LinkedHashMap<>();
    private FileConfiguration defaults;
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public FileConfigurationOptions options() {
        return options;
    }

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    /**
     * The value at a path such as "Messages.Prefix", else the default there, else null.
     */
    public Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /**
     * 0 when the path holds no number.
     */
    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = values;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                section.put(keys[i], child);
            }
            section = (Map<String, Object>) child;
        }
        section.put(keys[keys.length - 1], value);
    }

    /**
     * Replaces every value with those the file holds.
     */
    public void load(File file) throws IOException {
        load(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
    }

    public void load(Reader reader) throws IOException {
        try (BufferedReader in = new BufferedReader(reader)) {
            loadFromString(in.lines().collect(Collectors.joining("\n")));
        }
    }

    /**
     * Writes the values, and the defaults too when options().copyDefaults() is set, making the
     * file's folder where it is missing.
     */
    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }

    protected Map<String, Object> getValues() {
        return options.copyDefaults() && defaults != null ? merge(defaults.values, values) : values;
    }

    /**
     * A copy of values that also holds every key of defaults that values lacks, at any depth.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> merge(Map<String, Object> defaults, Map<String, Object> values) {
        Map<String, Object> merged = new LinkedHashMap<>(values);
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = merged.get(entry.getKey());
            if (value == null) {
                merged.put(entry.getKey(), entry.getValue());
            } else if (value instanceof Map && entry.getValue() instanceof Map) {
                merged.put(entry.getKey(), merge((Map<String, Object>) entry.getValue(), (Map<String, Object>) value));
            }
        }
        return merged;
    }

    public abstract String saveToString();

    public abstract void loadFromString(String contents);
}
