// Stand-in for Bukkit's chat colours: each gives its colour code.
package org.bukkit;

public enum ChatColor {
    BLUE, GOLD, RED;

    @Override
    public String toString() { return "§" + "96c".charAt(ordinal()); }
}
