// Stand-in for Bukkit and its server: a console that loads the plugin and takes players' actions.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    private static Bukkit server;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<Long, List<Runnable>> tasks = new HashMap<>();
    private long tick;

    public static Bukkit getServer() { return server; }

    /**
     * Returns the server itself; Bukkit gives a separate BukkitScheduler.
     */
    public static Bukkit getScheduler() { return server; }

    public Bukkit getPluginManager() { return this; }

    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * Returns nothing, and tasks run only when a wait line advances the tick; Bukkit returns a
     * BukkitTask and ticks on its own.
     */
    public void runTaskLater(JavaPlugin plugin, Runnable task, long ticks) {
        tasks.computeIfAbsent(tick + ticks, due -> new ArrayList<>()).add(task);
    }

    public Collection<Player> getOnlinePlayers() { return players.values(); }

    public static void main(String[] args) throws Exception {
        server = new Bukkit();
        Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
            server.commands.put((String) name, new PluginCommand());
        }
        ((JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance()).onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.act(in.nextLine().split(" ", 3));
        }
    }

    private void act(String[] words) throws Exception {
        if (words[0].equals("wait")) {
            for (long end = tick + Long.parseLong(words[1]); tick < end; ) {
                tasks.getOrDefault(++tick, List.of()).forEach(Runnable::run);
            }
        } else if (words[1].equals("joins")) {
            players.put(words[0], new Player(words[0], words.length > 2));
        } else if (words[1].equals("writes")) {
            Player player = players.get(words[0]);
            BookMeta page = new BookMeta();
            page.addPage(words[2]);
            PlayerEditBookEvent event = new PlayerEditBookEvent(player, page);
            for (Listener listener : listeners) {
                // Calls every @EventHandler method with the edit event whatever its parameter
                // type, where Bukkit passes only matching events.
                for (var method : listener.getClass().getDeclaredMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class)) {
                        method.setAccessible(true);
                        method.invoke(listener, event);
                    }
                }
            }
            player.getItemInMainHand().setItemMeta(event.getNewBookMeta());
        } else {
            CommandSender sender = players.containsKey(words[0]) ? players.get(words[0]) : new CommandSender(words[0], true);
            String label = words[1].substring(1);
            PluginCommand command = commands.get(label);
            if (!command.executor.onCommand(sender, command, label, words.length > 2 ? words[2].split(" ") : new String[0])) {
                // Echoes the raw command, where Bukkit sends the command's usage text.
                sender.sendMessage(words[1]);
            }
        }
    }
}
