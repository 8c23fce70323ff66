// Stand-in for Bukkit's PlayerInteractEvent: a player clicks with what is in the hand.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerInteractEvent {

    private final Player player;
    private boolean cancelled;

    public PlayerInteractEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
