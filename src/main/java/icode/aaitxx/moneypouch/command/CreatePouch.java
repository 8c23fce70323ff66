/*
 * Builds the item for a configured pouch type: an ender chest stack of the given size, named and
 * lored from MoneyPouch.<index>.Name and .Lore with & colour codes translated.
 */
package icode.aaitxx.moneypouch.command;

import icode.aaitxx.moneypouch.util.PluginSetup;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CreatePouch {
    
    /**
     * PouchOpen compares held items against this item, so the name and lore set here decide what
     * counts as a pouch.
     */
    public static ItemStack item(String index, int amount) {
        
        ItemStack item = new ItemStack(Material.ENDER_CHEST, amount);
        
        ItemMeta meta = item.getItemMeta();
        
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("MoneyPouch." + index + ".Name")));

        ArrayList<String> lore = new ArrayList<>();

        for (String str : PluginSetup.getConfig().getStringList("MoneyPouch." + index + ".Lore")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', str));
        }

        meta.setLore(lore);

        item.setItemMeta(meta);
        
        return item;
    }
}
