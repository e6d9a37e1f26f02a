// Stand-in base of Bukkit's events.
package org.bukkit.event;

import java.util.Set;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Event {
    public enum Action {
        LEFT_CLICK_AIR, LEFT_CLICK_BLOCK, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK, PHYSICAL;

        public boolean isLeftClick() { return name().startsWith("LEFT"); }
    }

    public interface Item { ItemStack getItemStack(); }

    public Player player;
    public int slot;
    public ItemStack item;
    public Action action;
    public boolean cancelled;

    public Player getPlayer() { return player; }
    public Player getWhoClicked() { return player; }
    public int getSlot() { return slot; }
    public Set<Integer> getInventorySlots() { return Set.of(slot); }
    public ItemStack getCurrentItem() { return item; }
    public ItemStack getOldCursor() { return item; }
    public Item getItemDrop() { return () -> item; }
    public Action getAction() { return action; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
