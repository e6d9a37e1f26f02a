// Stand-in for Bukkit and a server.
package org.bukkit;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
    public interface PluginManager { void registerEvents(Listener listener, JavaPlugin plugin); }

    private static final Map<String, String> EVENTS = Map.of("join", "player.PlayerJoinEvent", "use", "player.PlayerInteractEvent",
            "drop", "player.PlayerDropItemEvent", "click", "inventory.InventoryClickEvent", "drag", "inventory.InventoryDragEvent");
    public static FileConfiguration description;
    private static JavaPlugin plugin;
    private static Listener listener;
    private static Map<String, Player> players;

    /**
     * Keeps only the latest listener and ignores the plugin, unlike Bukkit, which keeps every
     * registered listener.
     */
    public static PluginManager getPluginManager() { return (registered, owner) -> listener = registered; }
    public static Collection<Player> getOnlinePlayers() { return players.values(); }

    public static void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        // Every line goes to the one plugin's onCommand, and false prints "Unknown command";
        // Bukkit routes by registered command and shows usage on false.
        if (!plugin.onCommand(sender, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage("Unknown command: " + line);
        }
    }

    public static void main(String[] args) throws Exception {
        description = new FileConfiguration(Bukkit.class.getResourceAsStream("/plugin.yml"));
        players = new LinkedHashMap<>();
        plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
        plugin.onEnable();
        for (Scanner console = new Scanner(System.in); console.hasNextLine(); ) {
            String line = console.nextLine();
            String[] words = line.split(" ");
            if (!EVENTS.containsKey(words[0])) {
                dispatchCommand(System.out::println, line);
                continue;
            }
            Event event = (Event) Class.forName("org.bukkit.event." + EVENTS.get(words[0])).getConstructor().newInstance();
            if (words[0].equals("join")) players.put(words[1], new Player(words[1]));
            var inventory = (event.player = players.get(words[1])).getInventory();
            event.words = words;
            if (words[0].equals("use")) inventory.held = event.getSlot();
            for (var method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) method.invoke(listener, event);
            }
            System.out.println(words[0] + (event.cancelled ? " cancelled " : " ") + inventory);
        }
    }
}
