// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Object root;

    public FileConfiguration(InputStream in) { root = new Yaml().load(in); }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(key) : null;
        return value;
    }

    public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean b ? b : def; }
    /**
     * Only Integer values count; Bukkit also converts other numbers.
     */
    public int getInt(String path) { return get(path) instanceof Integer i ? i : 0; }
    public String getString(String path) { return Objects.toString(get(path), null); }
}
