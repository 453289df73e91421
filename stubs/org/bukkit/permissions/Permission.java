// Stand-in for Bukkit's permission.
package org.bukkit.permissions;

public record Permission(String name) {}
