// Stand-in for Bukkit's plugin command: the server runs its executor.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
    public JavaPlugin executor;

    public void setExecutor(JavaPlugin executor) { this.executor = executor; }
}
