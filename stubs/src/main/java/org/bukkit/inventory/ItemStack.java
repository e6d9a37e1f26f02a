// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material material;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material material) { this.material = material; }

    public ItemMeta getItemMeta() { return meta; }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }

    /**
     * Compares only material and display name; Bukkit compares full meta.
     */
    public boolean isSimilar(ItemStack other) { return other != null && other.toString().equals(toString()); }

    @Override
    public String toString() { return material + " " + meta.displayName; }
}
