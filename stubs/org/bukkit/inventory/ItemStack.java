// Stand-in for Bukkit's item, with its book meta and its custom NBT tags.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;

public class ItemStack {
    public final Map<String, Long> tags = new HashMap<>();
    private final Material type;
    private BookMeta meta = new BookMeta();

    public ItemStack(Material type) { this.type = type; }

    public Material getType() { return type; }

    /**
     * Returns the held meta itself, even for air; Bukkit returns a copy, or null for air.
     */
    public BookMeta getItemMeta() { return meta; }

    public void setItemMeta(BookMeta meta) { this.meta = meta; }
}
