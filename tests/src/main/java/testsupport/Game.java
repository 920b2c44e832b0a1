package testsupport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * One player in a fresh stand-in server, for a test to start a plugin in and fire events at, as the
 * stand-in server does for typed actions.
 */
public class Game {

    public final Server server = new Server();
    public final World world = new World();
    public final Player player = new Player(world);

    public Game() {
        Bukkit.setServer(server);
    }

    /**
     * Places the altar of altars/NAME.txt, written as the stand-in server's block commands with its
     * top block at 0 10 0, moved x blocks east.
     */
    public void build(String altar, int x) throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                Game.class.getResourceAsStream("/altars/" + altar + ".txt"), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String[] words = line.split(" ");
                world.setType(x + Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]), Material.valueOf(words[4]));
            }
        }
    }

    /**
     * Puts a new item with one enchantment in the player's hand, and returns it.
     */
    public ItemStack hold(Material type, Enchantment ench, int level) {
        ItemStack item = new ItemStack(type);
        item.addUnsafeEnchantment(ench, level);
        player.setItemInHand(item);
        return item;
    }

    /**
     * Left-clicks the top block of the altar at x with what the player holds.
     */
    public List<String> click(int x) {
        ItemStack hand = player.getItemInHand();
        return fire(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, hand.getType() == Material.AIR ? null : hand, world.getBlockAt(x, 10, 0)));
    }

    /**
     * Hands the event to the registered handlers and returns what the player saw meanwhile.
     */
    public List<String> fire(Event event) {
        server.getPluginManager().callEvent(event);
        List<String> seen = new ArrayList<>(world.getLog());
        world.getLog().clear();
        return seen;
    }
}
