// Stand-in for Bukkit's chat colours: each gives its colour code.
package org.bukkit;

public enum ChatColor {
    BLUE('9'), GOLD('6'), RED('c');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "§" + code; }
}
