// Stand-in for an online player: permissions given on joining, and an inventory kept as a list of
// stacks whose first is the hand.
package standin;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player {

    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final PrintStream out;
    final List<ItemStack> stacks = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory() {
        @Override
        public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
            // Stacks merge without limit and every stack fits, so the returned map is always
            // empty; Bukkit caps each slot at the item's stack size and returns what is left.
            for (ItemStack item : items) {
                ItemStack similar = stacks.stream().filter(item::isSimilar).findFirst().orElse(null);
                if (similar == null) {
                    stacks.add(item);
                } else {
                    similar.setAmount(similar.getAmount() + item.getAmount());
                }
            }
            return new HashMap<>();
        }

        @Override
        public void setItemInHand(ItemStack item) {
            stacks.remove(0);
            if (item != null) {
                stacks.add(0, item);
            }
        }
    };

    StandInPlayer(String name, List<String> permissions, PrintStream out) {
        this.name = name;
        this.out = out;
        permissions.forEach(permission -> this.permissions.add(permission.toLowerCase()));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOnline() {
        return true;
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission.toLowerCase());
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + StandInServer.plain(message));
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        return stacks.isEmpty() ? new ItemStack(Material.AIR, 0) : stacks.get(0);
    }
}
