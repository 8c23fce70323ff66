/*
 * Turns a right-click or left-click with a pouch into money. The held ender chest is matched to a
 * configured type by rebuilding each type's item and comparing. On a match the event is cancelled,
 * one item is consumed, and a random amount between the type's MinValue and MaxValue is deposited
 * through the Vault economy. The player is then told the amount in currency format.
 */
package icode.aaitxx.moneypouch.events;

import icode.aaitxx.moneypouch.Main;
import icode.aaitxx.moneypouch.command.CreatePouch;
import icode.aaitxx.moneypouch.util.PluginSetup;

import java.text.NumberFormat;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PouchOpen implements Listener {
    
    @EventHandler
    public void onClick(PlayerInteractEvent event) {
        
        ItemStack item = event.getPlayer().getItemInHand();
        
        // Cheap type and meta checks come first, so ordinary items never reach the config loop.
        if (item.getType() == Material.ENDER_CHEST) {
            
            if (item.hasItemMeta()) {
                
                String index = "";
                
                for (String strInd : PluginSetup.getConfig().getConfigurationSection("MoneyPouch.").getKeys(false)) {

                    // isSimilar ignores stack size, so a held stack of any size matches the
                    // one-item template. The loop does not break, so if two types share a name and
                    // lore, the last key iterated wins.
                    if (CreatePouch.item(strInd, 1).isSimilar(item)) {
                        index = strInd;
                    }
                }
                
                // An empty index means no type matched, and a plain ender chest is left to normal
                // handling.
                if (index.isEmpty()) {
                    return;
                }
                
                // Cancelling stops the interaction from placing the chest.
                event.setCancelled(true);
                
                // Takes one from a stack. A single item is cleared from the hand instead,
                // because an amount of 0 is not set here.
                if (event.getPlayer().getItemInHand().getAmount() != 1) {
                    event.getPlayer().getItemInHand().setAmount(event.getPlayer().getItemInHand().getAmount() - 1);
                }else {
                    event.getPlayer().getInventory().setItemInHand(null);
                }   
                
   
                Random random = new Random();

                double min = PluginSetup.getConfig().getDouble("MoneyPouch." + index + ".MinValue");
                double max = PluginSetup.getConfig().getDouble("MoneyPouch." + index + ".MaxValue");
               
                // Scales a 0–1 draw into [min, max): with min 100, max 500 and a draw of 0.25,
                // this gives 100 + 400 × 0.25 = 200.
                double randomMoney = min + (max - min) * random.nextDouble();

                // The currency format follows the JVM's default locale, so the same amount can
                // print with different symbols on different servers.
                event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Settings.Prefix") + "&6You have been given &a" + NumberFormat.getCurrencyInstance().format(randomMoney) + " &6from the money chest"));
   
                Main.economy.depositPlayer(event.getPlayer(), randomMoney);
              
            }
        }
    }
    
}
