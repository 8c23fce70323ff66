// Stand-in for an economy plug-in behind Vault: keeps each player's balance and prints deposits.
package standin;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;

public class StandInEconomy implements Economy {

    private final Map<String, Double> balances = new HashMap<>();
    private final PrintStream out;

    StandInEconomy(PrintStream out) {
        this.out = out;
    }

    @Override
    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        double balance = balances.merge(player.getName(), amount, Double::sum);
        out.println("Deposited " + amount + " to " + player.getName() + ", balance " + balance);
        return new EconomyResponse();
    }
}
