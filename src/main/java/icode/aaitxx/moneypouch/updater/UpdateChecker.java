package icode.aaitxx.moneypouch.updater;

import icode.aaitxx.moneypouch.Main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Reads the latest published version of the plug-in, as plain text, from the update address: the
 * system property moneypouch.updateUrl, by default the resource's public address.
 */
public class UpdateChecker {
    
    private final Main plugin;
    private String latestVersion;
    
    public UpdateChecker(Main plugin) {
        
        this.plugin = plugin;
        
        String address = System.getProperty("moneypouch.updateUrl", "https://api.spigotmc.org/legacy/update.php?resource=56257");
        
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(address).openStream()))) {
            latestVersion = reader.readLine();
        } catch (IOException e) {
            // Not connected: latestVersion stays null.
        }
    }
    
    public boolean isConnected() {
        return latestVersion != null;
    }
    
    public boolean hasUpdate() {
        return !plugin.getDescription().getVersion().equals(latestVersion);
    }
    
    public String getLatestVersion() {
        return latestVersion;
    }
}
