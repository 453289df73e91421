// Stand-in for NBT-API's item wrapper: it reads and writes the item's own custom NBT tags.
package de.tr7zw.nbtapi;

import org.bukkit.inventory.ItemStack;

public class NBTItem {
    private final ItemStack item;

    public NBTItem(ItemStack item) { this.item = item; }

    public long getLong(String key) { return item.tags.getOrDefault(key, 0L); }

    /**
     * Changes the given item itself; NBT-API changes a copy, returned by getItem().
     */
    public void setLong(String key, long value) { item.tags.put(key, value); }

    public boolean hasCustomNbtData() { return !item.tags.isEmpty(); }

    public ItemStack getItem() { return item; }
}
