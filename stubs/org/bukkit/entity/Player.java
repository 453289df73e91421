// Stand-in for Bukkit's player, who is also its own inventory.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
    private final List<ItemStack> items = new ArrayList<>();
    private double health = 20;

    public Player(String name, boolean op) { super(name, op); }

    public Player getInventory() { return this; }

    /**
     * The main hand is always the first item added, or air if none; Bukkit reports the held slot.
     */
    public ItemStack getItemInMainHand() { return items.isEmpty() ? new ItemStack(Material.AIR) : items.get(0); }

    public ItemStack getItemInOffHand() { return new ItemStack(Material.AIR); }

    public void addItem(ItemStack item) { items.add(item); }

    public void damage(double amount) {
        health -= amount;
        if (health <= 0) {
            System.out.println(getName() + " died");
        }
    }
}
