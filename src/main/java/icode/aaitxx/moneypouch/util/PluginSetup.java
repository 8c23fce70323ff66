package icode.aaitxx.moneypouch.util;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps config.yml in the plug-in's data folder: written from the bundled default when missing,
 * loaded, and re-read on reload.
 */
public class PluginSetup {
    
    private static File configFile;
    private static FileConfiguration config;
    
    public static void checkFiles(JavaPlugin plugin) {
        
        configFile = new File(plugin.getDataFolder(), "config.yml");
        
        // A config.yml that the owner edited is never overwritten.
        if (!configFile.exists()) {
            plugin.saveResource("config.yml", false);
        }
        
        reloadConfig();
    }
    
    public static FileConfiguration getConfig() {
        return config;
    }
    
    public static void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(configFile);
    }
}
