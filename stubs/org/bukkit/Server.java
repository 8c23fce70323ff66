// Stand-in for Bukkit's Server: the members the plug-in and Bukkit call.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {

    ConsoleCommandSender getConsoleSender();

    ServicesManager getServicesManager();

    PluginManager getPluginManager();

    Player getPlayer(String name);
}
