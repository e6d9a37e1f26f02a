// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
    public interface Description { String getVersion(); }

    private final Path configFile = Path.of("plugins", Bukkit.description.getString("name"), "config.yml");
    private FileConfiguration config;

    public void onEnable() {}
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
    public Description getDescription() { return () -> Bukkit.description.getString("version"); }
    public Logger getLogger() { return Logger.getGlobal(); }

    public void saveDefaultConfig() {
        try {
            Files.createDirectories(configFile.getParent());
            if (Files.notExists(configFile)) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /**
     * Reads only the file, with no defaults from the jar, and a missing file throws; Bukkit logs
     * and loads empty.
     */
    public void reloadConfig() {
        try (InputStream in = Files.newInputStream(configFile)) {
            config = new FileConfiguration(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
