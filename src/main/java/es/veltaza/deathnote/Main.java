/*
 * Gives permitted players a writable book marked by fixed lore and a "cooldown" NBT tag. Editing
 * that book then schedules a kill of an online player named on its last page. The command handler
 * builds the book through giveDeathNote. The edit listener recognises it by lore plus custom NBT,
 * checks the stored timestamp against a one-hour cooldown, and writes the updated timestamp back
 * through the book meta that the event saves. Both paths share the lore list, so changing it stops
 * existing books from being recognised.
 */
package es.veltaza.deathnote;

import de.tr7zw.nbtapi.NBTItem;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin implements Listener {

    final Permission perm = new Permission("deathnote.admin");
    /**
     * onEditBook compares the book's lore with this exact list, so it works as the book's identity
     * marker.
     */
    final List<String> lore = Arrays.asList("El jugador cuyo", "nombre quede escrito", "en este libro, morirá");

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        // Throws at enable if the command is not declared in plugin.yml.
        Objects.requireNonNull(getCommand("deathnote")).setExecutor(this);
    }

    @Override
    public void onDisable() {

    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage("La consola no puede ejecutar este comando");
            return false;
        }

        // Any argument or a missing permission falls through to false, which makes Bukkit show the
        // command's usage.
        if (args.length == 0 && sender.hasPermission(perm)) {
            giveDeathNote((Player) sender);
            return true;
        }

        return false;
    }

    void giveDeathNote(Player player) {

        ItemStack writtenBook = new ItemStack(Material.WRITABLE_BOOK);
        BookMeta bookMeta = (BookMeta) writtenBook.getItemMeta();

        String nombre = "§f-§b--§8[ §4☠ §e§lDeath Note §4☠ §8]§b--§f-";

        Objects.requireNonNull(bookMeta).setTitle(nombre);

        bookMeta.setDisplayName(nombre);

        bookMeta.setLore(lore);

        writtenBook.setItemMeta(bookMeta);

        NBTItem nbti = new NBTItem(writtenBook);
        // A timestamp of 0 makes the first check in onEditBook see decades elapsed, so a new book
        // can be used at once.
        nbti.setLong("cooldown", 0L);

        // The item is taken back from the wrapper so the stack added to the inventory carries the
        // tag.
        writtenBook = nbti.getItem();

        player.getInventory().addItem(writtenBook);
    }

    @EventHandler
    void onEditBook(PlayerEditBookEvent event) {

        ItemStack itemStack = event.getPlayer().getInventory().getItemInMainHand();

        // The main hand is preferred; the off hand is used only when the main hand holds no
        // writable book.
        if (itemStack.getType() != Material.WRITABLE_BOOK) {
            itemStack = event.getPlayer().getInventory().getItemInOffHand();
        }

        if (itemStack.getType() == Material.WRITABLE_BOOK) {

            NBTItem nbt = new NBTItem(Objects.requireNonNull(itemStack));
            BookMeta bookMeta = (BookMeta) itemStack.getItemMeta();

            if (nbt.hasCustomNbtData() && Objects.equals(Objects.requireNonNull(bookMeta).getLore(), lore)) {
                final Player killer = event.getPlayer();

                long elapsed = System.currentTimeMillis() - nbt.getLong("cooldown");
                long cooldown;
                // Elapsed milliseconds become whole seconds; for example 600 seconds elapsed fails
                // the check and the else branch reports 3600 - 600 = 3000 seconds left.
                if ((cooldown = TimeUnit.MILLISECONDS.toSeconds(elapsed)) >= 3600) {

                    // The timestamp is stamped before the search so that a valid name restarts the
                    // full hour.
                    nbt.setLong("cooldown", System.currentTimeMillis());

                    boolean encontrado = false;
                    for (Player sentenced : getServer().getOnlinePlayers()) {
                        // Only the last page is checked, and a name matches only as a whole word of
                        // it. The loop stops at the first online player that matches.
                        if (Arrays.asList(event.getNewBookMeta().getPage(event.getNewBookMeta().getPageCount()).split("\\W+")).contains(sentenced.getName())) {

                            killer.sendMessage(ChatColor.BLUE + "Has escrito " + sentenced.getName() + " en esta Death Note. Morirá en 40 segundos.");
                            getLogger().info(ChatColor.GOLD + "El jugador " + killer.getName() + " ha escrito " + sentenced.getName() + " en su Death Note.");

                            // The delay is 40 * 20 = 800 ticks, which is 40 seconds at the nominal
                            // 20 ticks per second and matches the message.
                            Bukkit.getScheduler().runTaskLater(this, () -> sentenced.damage(999999), 40 * 20);

                            encontrado = true;
                            break;
                        }
                    }

                    if (!encontrado) {
                        killer.sendMessage(ChatColor.RED + "Has escrito un nombre inválido, el cooldown de esta Death Note será reducido a la mitad.");

                        // Backdating by 1,800,000 ms (30 minutes) leaves 1800 of the 3600 seconds
                        // to wait.
                        nbt.setLong("cooldown", System.currentTimeMillis() - 1800000);
                    }

                    // The meta is re-read from the NBT item so the new timestamp reaches the meta
                    // set on the event. In the else branch the held item's unchanged meta is used
                    // instead.
                    itemStack = nbt.getItem();
                    bookMeta = (BookMeta) itemStack.getItemMeta();
                } else {
                    cooldown = 3600 - cooldown;
                    killer.sendMessage(ChatColor.RED + "Debes esperar " + cooldown + " segundos para volver a usar esta Death Note.");
                }

                // Replace the edited pages with the stored meta, which carries the cooldown
                event.setNewBookMeta(Objects.requireNonNull(bookMeta));
            }
        }
    }
}
