// Stand-in for Bukkit's book meta.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class BookMeta {
    private final List<String> pages = new ArrayList<>();
    private List<String> lore;
    private String title;
    private String displayName;

    public void setTitle(String title) { this.title = title; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public List<String> getLore() { return lore; }

    public void setLore(List<String> lore) { this.lore = lore; }

    /**
     * Out-of-range pages throw IndexOutOfBoundsException; Bukkit throws IllegalArgumentException.
     */
    public String getPage(int page) { return pages.get(page - 1); }

    public int getPageCount() { return pages.size(); }

    public void addPage(String text) { pages.add(text); }
}
