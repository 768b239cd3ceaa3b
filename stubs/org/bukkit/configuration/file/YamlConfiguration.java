// Stand-in for Paper's YamlConfiguration, on snakeyaml.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private Map<String, Object> root = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = new FileReader(file)) {
            config.root = new Yaml().load(reader);
        } catch (IOException e) {
            // a missing file is empty
        }
        return config;
    }

    private Object get(String path) {
        Object value = this.root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value;
    }

    private Number number(String path) { return get(path) instanceof Number number ? number : 0; }
    /**
     * This cast throws on a non-string value, whereas Bukkit returns the value's toString.
     */
    public String getString(String path) { return (String) get(path); }
    /**
     * A missing key gives null here, whereas Bukkit gives an empty list.
     */
    public List<String> getStringList(String path) { return (List<String>) get(path); }
    public int getInt(String path) { return number(path).intValue(); }
    public long getLong(String path) { return number(path).longValue(); }
    public double getDouble(String path) { return number(path).doubleValue(); }
    public boolean getBoolean(String path) { return get(path) == Boolean.TRUE; }

    public void set(String path, Object value) {
        Map<String, Object> map = this.root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        map.put(keys[keys.length - 1], value);
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            new Yaml().dump(this.root, writer);
        }
    }
}
