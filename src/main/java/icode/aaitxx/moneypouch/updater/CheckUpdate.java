/*
 * Checks for plugin updates whenever a player joins, building a fresh UpdateChecker each time.
 * Players with the update permission see a four-line notice with the current and latest versions
 * when an update exists; any joining player may see the up-to-date line.
 */
package icode.aaitxx.moneypouch.updater;

import icode.aaitxx.moneypouch.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class CheckUpdate implements Listener {
	
	
	public Main main;
	/**
	 * Replaced on every join, and the check after the permission branch reads the instance that
	 * branch just made.
	 */
	public UpdateChecker checker;
	
	public CheckUpdate(Main main) {
		this.main = main;
	}
	
	@EventHandler
	public void onJoin(final PlayerJoinEvent e) {
		Player player = e.getPlayer();
		if (player.hasPermission("MoneyPouch.Update")) {
			this.checker = new UpdateChecker(Main.plugin);
			if (this.checker.isConnected() && this.checker.hasUpdate()) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6+---- MoneyPouch Updater ----+"));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aCurrent Version:&r &7-&r &a&n"+ Main.plugin.getDescription().getVersion()));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cLatest Version:&r &7-&r &c&n"+ this.checker.getLatestVersion()));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Check the update here:&f https://www.spigotmc.org/resources/moneypouch.56257/updates"));
			}
		}else{
			// Built even without the permission so that the check below never reads a null
			// checker.
			this.checker = new UpdateChecker(Main.plugin);
		}
			// Sent to every joining player, with or without the permission, when the checker is
			// connected and reports no update.
			if(this.checker.isConnected() & !this.checker.hasUpdate()){
				player.sendMessage(ChatColor.GOLD + "[MoneyPouch]" + ChatColor.translateAlternateColorCodes('&', "&a The plugin is currently up to date!"));
			}
		}
	}
