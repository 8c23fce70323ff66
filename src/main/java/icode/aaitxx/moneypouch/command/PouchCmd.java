/*
 * Handles /moneypouch with two subcommands, reload and give <player> <type> <amount>. Players need
 * the moneypouch.cmd permission; any non-player sender runs the same steps with no permission
 * check. The player and console branches repeat the same logic and differ only in that check and
 * in who receives replies. Reload rereads the config through PluginSetup and lists the pouch types
 * on the console. Give checks that the type exists, builds the stack through CreatePouch and adds
 * it to an online target's inventory. Every path returns true, so Bukkit never prints the
 * command's own usage text.
 */
package icode.aaitxx.moneypouch.command;

import icode.aaitxx.moneypouch.util.PluginSetup;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PouchCmd implements CommandExecutor {
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        
        // Console and other non-player senders fall through to the else branch, which skips the
        // permission check.
        if (sender instanceof Player) {
            
            Player player = (Player) sender;
            
            // Without the permission, only the denial message is sent and no arguments are read.
            if (player.hasPermission("moneypouch.cmd")) {
                
                // With exactly one argument, only "reload", in any letter case, is accepted. Any
                // other single word gets the usage text.
                if (args.length == 1) {
                   
                    if (args[0].equalsIgnoreCase("reload")) {
                        
                        // The reload happens before the reply is built, so the ConfigReloaded text
                        // and prefix come from the new file. The %prefix% placeholder is replaced
                        // with the translated Settings.Prefix, and then the whole message is
                        // translated again.
                        PluginSetup.reloadConfig();
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Messages.ConfigReloaded").replace("%prefix%", ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Settings.Prefix")))));
                        
                        // The type list goes to the console, not to the player, in the same format
                        // that onEnable uses.
                        for (String index : PluginSetup.getConfig().getConfigurationSection("MoneyPouch.").getKeys(false)) {
                            String name = PluginSetup.getConfig().getString("MoneyPouch." + index + ".Name");
                            Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "Money Pouch Registered - " + index + " : " + ChatColor.translateAlternateColorCodes('&', name));
                        }

                        return true;
                        
                    }else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Settings.Prefix") + "&cWrong use of command. Use: /moneypouch give <player> <type> <amount>"));
                        return true;
                    }
                    
                }else {
                    // Any argument count other than 1 or 4, zero included, ends in the usage text.
                    if (args.length == 4) {

                        if (args[0].equalsIgnoreCase("give")) {

                            // The pouch type is args[2]. For example, "/moneypouch give Steve 2 5"
                            // checks the path MoneyPouch.2.
                            if (PluginSetup.getConfig().contains("MoneyPouch." + args[2])) {
                                
                                // The item is built before the player lookup, so a non-numeric
                                // amount gets the usage text even if the target is offline.
                                ItemStack item;
                                try {
                                    // args[3] becomes the stack size, so "5" gives a stack of
                                    // five, while "five" throws NumberFormatException and gets the
                                    // usage text.
                                    item = CreatePouch.item(args[2], Integer.parseInt(args[3]));
                                } catch (NumberFormatException e) {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Settings.Prefix") + "&cWrong use of command. Use: /moneypouch give <player> <type> <amount>"));
                                    return true;
                                }
                                
                                // Looks up an online player by name and is null when no one
                                // matches. The extra isOnline check below guards the same case.
                                Player target = Bukkit.getPlayer(args[1]);
                                
                                if (target != null && target.isOnline()) {
                                    
                                    target.getInventory().addItem(item);
                                    // Both messages echo args[3] as typed, not the parsed number,
                                    // next to the item's already translated display name.
                                    target.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Settings.Prefix") + "&6You have been given &a" + args[3] + " x " + item.getItemMeta().getDisplayName()));
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Settings.Prefix") + "&6You have given &a" + args[3] + " x " + item.getItemMeta().getDisplayName() + "&6 to the player: &a" + target.getName()));
                                    
                                    return true;
                                    
                                }else {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Settings.Prefix") + "&cThe specified player is not online. Please check the name and try again."));
                                    return true;
                                }
                                
                            }else {
                                
                                // An unknown type gets an error, followed by every configured key
                                // and its name so the sender can pick a valid one.
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Settings.Prefix") + "&cThe money pouch specified does not exist. Please try again using a number below"));
                                
                                // Each name is sent with its colour codes translated and is
                                // prefixed by &f, so the key before it shows in white.
                                for (String str : PluginSetup.getConfig().getConfigurationSection("MoneyPouch.").getKeys(false)) {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f" + str + " - " + PluginSetup.getConfig().getString("MoneyPouch." + str + ".Name")));
                                }
                                
                                return true;
                            }
                            
                        }else {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Settings.Prefix") + "&cWrong use of command. Use: /moneypouch give <player> <type> <amount>"));
                            return true;
                        }

                    }else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Settings.Prefix") + "&cWrong use of command. Use: /moneypouch give <player> <type> <amount>"));
                        return true;
                    }
                }
            }else {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Settings.Prefix") + "&cYou do not have permissions to use that command!"));
                return true;
            }
            
        }else {
            // Console Commands
            if (args.length == 1) {
                   
                // Console reload: the same steps as the player branch, except that the reply goes
                // to the sender.
                if (args[0].equalsIgnoreCase("reload")) {

                    PluginSetup.reloadConfig();
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Messages.ConfigReloaded").replace("%prefix%", ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Settings.Prefix")))));

                    for (String index : PluginSetup.getConfig().getConfigurationSection("MoneyPouch.").getKeys(false)) {
                        String name = PluginSetup.getConfig().getString("MoneyPouch." + index + ".Name");
                        Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "Money Pouch Registered - " + index + " : " + ChatColor.translateAlternateColorCodes('&', name));
                    }

                    return true;

                }else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Settings.Prefix") + "&cWrong use of command. Use: /moneypouch give <player> <type> <amount>"));
                    return true;
                }

            }else {
                    // The console give path mirrors the player one step for step. Only the sender
                    // of the replies differs.
                    if (args.length == 4) {

                        if (args[0].equalsIgnoreCase("give")) {

                            // Same existence check as for players: args[2] must match a key under
                            // MoneyPouch.
                            if (PluginSetup.getConfig().contains("MoneyPouch." + args[2])) {
                                
                                ItemStack item;
                                try {
                                    // A non-numeric amount is reported as wrong usage before any
                                    // player lookup.
                                    item = CreatePouch.item(args[2], Integer.parseInt(args[3]));
                                } catch (NumberFormatException e) {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Settings.Prefix") + "&cWrong use of command. Use: /moneypouch give <player> <type> <amount>"));
                                    return true;
                                }
                                
                                // The target is resolved only after the item was built
                                // successfully.
                                Player target = Bukkit.getPlayer(args[1]);
                                
                                if (target != null && target.isOnline()) {
                                    
                                    // The target is told what they received, and the console
                                    // sender gets a confirmation with the target's name.
                                    target.getInventory().addItem(item);
                                    target.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Settings.Prefix") + "&6You have been given &a" + args[3] + " x " + item.getItemMeta().getDisplayName()));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Settings.Prefix") + "&6You have given &a" + args[3] + " x " + item.getItemMeta().getDisplayName() + "&6 to the player: &a" + target.getName()));
                                    
                                    return true;
                                    
                                }else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Settings.Prefix") + "&cThe specified player is not online. Please check the name and try again."));
                                    return true;
                                }
                                
                            }else {
                                
                                // Lists each configured type key and name after the error, as in
                                // the player branch.
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Settings.Prefix") + "&cThe money pouch specified does not exist. Please try again using a number below"));
                                
                                for (String str : PluginSetup.getConfig().getConfigurationSection("MoneyPouch.").getKeys(false)) {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f" + str + " - " + PluginSetup.getConfig().getString("MoneyPouch." + str + ".Name")));
                                }
                                
                                return true;
                            }
                            
                        }else {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Settings.Prefix") + "&cWrong use of command. Use: /moneypouch give <player> <type> <amount>"));
                            return true;
                        }

                    }else {
                        // Console input with an argument count other than 1 or 4 also gets the
                        // usage text.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSetup.getConfig().getString("Settings.Prefix") + "&cWrong use of command. Use: /moneypouch give <player> <type> <amount>"));
                        return true;
                    }
                }  
        }
    }
    
}
