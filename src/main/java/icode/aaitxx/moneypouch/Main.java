/*
 * Starts the plugin. It stores the instance in a static field, prints update status to the
 * console, prepares the config files and looks up the economy provider. It then registers the
 * command executor and two listeners, and logs each configured pouch type. The static plugin and
 * economy fields are shared state read elsewhere: PouchOpen deposits through economy, so
 * setupEconomy runs before the listeners that use it are registered.
 */
package icode.aaitxx.moneypouch;

import com.massivestats.MassiveStats;

import icode.aaitxx.moneypouch.command.PouchCmd;
import icode.aaitxx.moneypouch.events.PouchOpen;
import icode.aaitxx.moneypouch.updater.CheckUpdate;
import icode.aaitxx.moneypouch.updater.UpdateChecker;
import icode.aaitxx.moneypouch.util.PluginSetup;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
    
    /**
     * Set first thing in onEnable, so it is null until the plugin has started enabling.
     */
    public static Main plugin;
    /**
     * Stays null when no economy provider is registered.
     */
    public static Economy economy = null;
    
    @Override
    public void onEnable() {
        
        plugin = this;
        
        UpdateChecker updater = new UpdateChecker(this);
        
        @SuppressWarnings("unused")
        MassiveStats massiveStats = new MassiveStats(this);

        // Check for update
        if (updater.isConnected()) {
            if (updater.hasUpdate()) {
                getServer().getConsoleSender().sendMessage(ChatColor.RED + "------------------------");
                getServer().getConsoleSender().sendMessage(ChatColor.RED + "MoneyPouch is outdated!");
                getServer().getConsoleSender().sendMessage(ChatColor.RED + "Newest version: " + updater.getLatestVersion());
                getServer().getConsoleSender().sendMessage(ChatColor.RED + "Your version: " + plugin.getDescription().getVersion());
                getServer().getConsoleSender().sendMessage(ChatColor.RED + "Find the update here: https://www.spigotmc.org/resources/moneypouch.56257/");
                getServer().getConsoleSender().sendMessage(ChatColor.RED + "------------------------");
            }else {
                getServer().getConsoleSender().sendMessage(ChatColor.RED + "------------------------");
                getServer().getConsoleSender().sendMessage(ChatColor.RED + "MoneyPouch is up to date!");
                getServer().getConsoleSender().sendMessage(ChatColor.RED + "------------------------");
            }
        }
        
        //Plugin Setup
        PluginSetup.checkFiles(this);
        // The boolean result is not read; later code uses the economy field instead.
        setupEconomy();
        
        //Register Commands and Events
        this.getCommand("moneypouch").setExecutor(new PouchCmd());
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new PouchOpen(), this);
        pm.registerEvents(new CheckUpdate(this), this);
        

        // Each direct child key of MoneyPouch is a pouch type id, the same id that the give
        // command and the pouch matching in PouchOpen use. Names are logged with their & colour
        // codes translated.
        for (String index : PluginSetup.getConfig().getConfigurationSection("MoneyPouch.").getKeys(false)) {
            String name = PluginSetup.getConfig().getString("MoneyPouch." + index + ".Name");
            Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "Money Pouch Registered - " + index + " : " + ChatColor.translateAlternateColorCodes('&', name));
        }
    }

    @Override
    public void onDisable() {
        
         
    }
    
    /**
     * Asks Bukkit's services manager for the registered Economy. It returns true only when a
     * provider was found and stored.
     */
    private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }

        return (economy != null);
    }
}
