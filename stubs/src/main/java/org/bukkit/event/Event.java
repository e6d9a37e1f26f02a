// Stand-in base of Bukkit's events.
package org.bukkit.event;

import java.util.Set;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class Event {
    public enum Action {
        LEFT_CLICK_AIR, LEFT_CLICK_BLOCK, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK, PHYSICAL;

        public boolean isLeftClick() { return name().startsWith("LEFT"); }
    }

    public interface Item { ItemStack getItemStack(); }

    public Player player;
    public String[] words;
    public boolean cancelled;

    public Player getPlayer() { return player; }
    public Player getWhoClicked() { return player; }
    public int getSlot() { return Integer.parseInt(words[2]); }
    public int getHotbarButton() { return words.length > 3 ? Integer.parseInt(words[3]) : -1; }
    public Set<Integer> getInventorySlots() { return Set.of(Integer.parseInt(words[3])); }
    public ItemStack getCurrentItem() { return player.getInventory().getItem(getSlot()); }
    /**
     * Gives the item in the event's slot; Bukkit gives the cursor item from before the drag.
     */
    public ItemStack getOldCursor() { return getCurrentItem(); }
    public Item getItemDrop() { return this::getCurrentItem; }
    public Action getAction() { return Action.valueOf(words[3]); }
    public EquipmentSlot getHand() { return EquipmentSlot.valueOf(words[4]); }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
