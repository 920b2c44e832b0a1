// Stand-in for the Bukkit API, written from this project's callers; see README.md.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * A player picks up experience; the amount left here after the handlers is what the player gains.
 */
public class PlayerExpChangeEvent extends Event {

    private final Player player;
    private int amount;

    public PlayerExpChangeEvent(Player player, int amount) {
        this.player = player;
        this.amount = amount;
    }

    public Player getPlayer() {
        return player;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
