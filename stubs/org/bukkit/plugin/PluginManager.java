// Stand-in for Bukkit's PluginManager: the member the plug-in calls.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

    /** Each @EventHandler method of listener gets the events of its parameter's type. */
    void registerEvents(Listener listener, Plugin plugin);
}
