// Stand-in for Bukkit's PlayerInventory: the members the plug-in calls.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {

    /** Adds the stacks; returns what did not fit, by the index of the argument. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    /** Puts item in the hand; null empties it. */
    void setItemInHand(ItemStack item);
}
