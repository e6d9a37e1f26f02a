/*
 * Keeps a configurable selector item in one inventory slot of every player and runs configured
 * commands when it is clicked. The enable hook and the reload command refresh the shared config
 * field and then give the item to, or take it from, everyone online. A join handler restores the
 * item, and the click, drag and drop handlers cancel any attempt to move it. Every handler
 * re-reads the config keys and rebuilds the item on each event, so reloaded settings apply at
 * once.
 */
package org.lorderio.hubteleporter;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class HubTeleporter extends JavaPlugin implements Listener {
    /**
     * Replaced after every reload, because the handlers read settings from this instance rather
     * than from a stored copy.
     */
    private FileConfiguration config;

    @Override
    public void onEnable() {
        // Writes the bundled default config only when no config file exists yet, so an existing
        // config is never overwritten.
        saveDefaultConfig();
        config = getConfig();
        Bukkit.getPluginManager().registerEvents(this, this);

        getLogger().info("******************************************");
        getLogger().info("");
        getLogger().info("Loading HubTeleporter version " + getDescription().getVersion());
        getLogger().info("");
        getLogger().info("******************************************");

        // Players who are already online get the item here, because the join handler covers only
        // players who join later.
        initializeHubSelector();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("hubteleporterreload")) {
            reloadConfig();
            // Reassigned after reloadConfig so the handlers see the freshly loaded values.
            config = getConfig();
            initializeHubSelector();
            sender.sendMessage(ChatColor.GREEN + "HubTeleporter configuration reloaded!");            
            return true;
        }
        // Returning false tells Bukkit the command was not handled, and Bukkit then shows the
        // command's usage text.
        return false;
    }

    // Gives or removes the selector item for all online players, depending on the config
    private void initializeHubSelector() {
        boolean hubSelectorEnabled = config.getBoolean("hub-selector-enabled", true);

        if (!hubSelectorEnabled) {
            removeHubTeleporterFromPlayers();
        } else {
            giveHubTeleporterToPlayers();
        }
    }

    private void removeHubTeleporterFromPlayers() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            int slot = config.getInt("items.slot");
            ItemStack item = player.getInventory().getItem(slot);
            // Clears the slot only if it holds an item equal to the one built from the current
            // settings, so other items in that slot are kept.
            if (item != null && item.isSimilar(getConfiguredItem())) {
                player.getInventory().clear(slot);
            }
        }
    }

    private void giveHubTeleporterToPlayers() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            int slot = config.getInt("items.slot");
            ensureItemInSlot(player, slot);
        }
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        if (config.getBoolean("hub-selector-enabled", true)) {
            Player player = event.getPlayer();
            int slot = config.getInt("items.slot");
            ensureItemInSlot(player, slot);
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (event.getWhoClicked() instanceof Player) {
            if (!config.getBoolean("hub-selector-enabled", true)) return;

            int slot = config.getInt("items.slot");
            // getHotbarButton is -1 unless a number key was pressed, so this blocks clicks on the
            // slot, number-key swaps into it, and clicks on the item in any slot.
            if (event.getSlot() == slot || event.getHotbarButton() == slot || (event.getCurrentItem() != null && event.getCurrentItem().isSimilar(getConfiguredItem()))) {
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onInventoryDrag(InventoryDragEvent event) {
        if (event.getWhoClicked() instanceof Player) {
            if (!config.getBoolean("hub-selector-enabled", true)) return;

            int slot = config.getInt("items.slot");
            // Cancels a drag that would cover the reserved slot or that spreads the selector item
            // itself.
            if (event.getInventorySlots().contains(slot) || (event.getOldCursor() != null && event.getOldCursor().isSimilar(getConfiguredItem()))) {
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (!config.getBoolean("hub-selector-enabled", true)) return;

        ItemStack itemInHand = player.getInventory().getItemInMainHand();
        if (itemInHand != null && itemInHand.isSimilar(getConfiguredItem())) {
            // Any action that is not a left click, including physical ones, picks the right-click
            // command.
            String command = event.getAction().isLeftClick() ? config.getString("items.left-click-command") : config.getString("items.right-click-command");
            // The interact event can fire once for each hand, so skipping the off hand keeps the
            // command from running twice. For example, "hub {player}" becomes "hub Steve".
            if (command != null && event.getHand() != EquipmentSlot.OFF_HAND) {
                Bukkit.dispatchCommand(player, command.replace("{player}", player.getName()));
            }
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPlayerDropItem(PlayerDropItemEvent event) {
        if (!config.getBoolean("hub-selector-enabled", true)) return;

        ItemStack droppedItem = event.getItemDrop().getItemStack();
        if (droppedItem != null && droppedItem.isSimilar(getConfiguredItem())) {
            event.setCancelled(true);
        }
    }

    private void ensureItemInSlot(Player player, int slot) {
        ItemStack item = getConfiguredItem();
        // isSimilar ignores stack size, so a matching item is left in place and is not replaced on
        // every join.
        if (!item.isSimilar(player.getInventory().getItem(slot))) {
            player.getInventory().setItem(slot, item);
        }
    }

    private ItemStack getConfiguredItem() {
        // Material.valueOf throws if the configured name is missing or is not an exact enum
        // constant.
        ItemStack item = new ItemStack(Material.valueOf(config.getString("items.material")));
        ItemMeta meta = item.getItemMeta();
        // The color must be a ChatColor constant name such as GREEN.
        meta.setDisplayName(ChatColor.valueOf(config.getString("items.color")) + config.getString("items.name"));
        item.setItemMeta(meta);
        return item;
    }
}
