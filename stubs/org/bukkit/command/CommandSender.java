// Stand-in for Bukkit's command sender: the console or a player.
package org.bukkit.command;

import org.bukkit.permissions.Permission;

public class CommandSender {
    private final String name;
    private final boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() { return name; }

    /**
     * Ignores the permission and answers op alone; Bukkit checks the named permission.
     */
    public boolean hasPermission(Permission permission) { return op; }

    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
