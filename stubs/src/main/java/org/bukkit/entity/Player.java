// Stand-in for Bukkit's Player and its inventory.
package org.bukkit.entity;

import java.util.TreeMap;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
    public static class Inventory extends TreeMap<Integer, ItemStack> {
        public int held;

        public ItemStack getItem(int slot) { return get(slot); }
        public void setItem(int slot, ItemStack item) { put(slot, item); }
        public void clear(int slot) { remove(slot); }
        /**
         * An empty hand gives null here; Bukkit returns an air stack.
         */
        public ItemStack getItemInMainHand() { return get(held); }
    }

    private final String name;
    private final Inventory inventory = new Inventory();

    public Player(String name) { this.name = name; }

    public String getName() { return name; }
    public Inventory getInventory() { return inventory; }
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
