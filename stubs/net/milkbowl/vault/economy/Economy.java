// Stand-in for Vault's Economy: the economy plug-in behind Vault, as the plug-in calls it.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {

    EconomyResponse depositPlayer(OfflinePlayer player, double amount);
}
