// Stand-in for Bukkit's Player: an online player who can run commands and holds an inventory.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender, OfflinePlayer {

    PlayerInventory getInventory();

    /** The stack in the hand; an empty hand is AIR. */
    ItemStack getItemInHand();
}
