// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

public class InventoryClickEvent extends org.bukkit.event.Event {}
