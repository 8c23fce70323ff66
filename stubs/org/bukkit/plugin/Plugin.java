// Stand-in for Bukkit's Plugin: what a server loads (JavaPlugin is one).
package org.bukkit.plugin;

public interface Plugin {
}
