// Stand-in for the Minecraft server: it starts the plugins whose jars it is given, plays one
// player's actions typed on standard input, and prints what the player sees; see README.md.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Usage: java -jar stubs.jar PLUGIN.jar... &lt; actions. One action a line; blank lines and lines
 * starting with # are skipped; "stop", or the end of input, disables the plugins.
 */
public final class StandInServer {

    private final Server server = new Server();
    private final World world = new World();
    private final Player player = new Player(world);
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    /** Enchantments by the names actions type: the constants, and the public fields of plugins. */
    private final Map<String, Enchantment> enchantments = new LinkedHashMap<>();
    /** The menu last opened, which "pick" clicks in, even once it is closed. */
    private InventoryView menu;

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        new StandInServer().run(args);
    }

    private void run(String[] jars) throws IOException, ReflectiveOperationException {
        Bukkit.setServer(server);
        nameEnchantments(Enchantment.class, null);
        for (String jar : jars) {
            load(jar);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            String error = null;
            try {
                play(words);
            } catch (RuntimeException e) {
                error = "error: " + e.getMessage();
            }
            List<String> log = world.getLog();
            log.forEach(System.out::println);
            log.clear();
            if (error != null) {
                System.out.println(error);
            }
        }
        for (Map.Entry<String, JavaPlugin> plugin : plugins.entrySet()) {
            server.getPluginManager().disablePlugin(plugin.getValue());
            System.out.println("disabled: " + plugin.getKey());
        }
    }

    /**
     * Reads the jar's plugin.yml, loads its main class from the jar and enables it.
     */
    private void load(String jar) throws IOException, ReflectiveOperationException {
        Map<String, String> description = new LinkedHashMap<>();
        try (JarFile file = new JarFile(jar)) {
            JarEntry entry = file.getJarEntry("plugin.yml");
            if (entry == null) {
                throw new IOException(jar + " has no plugin.yml");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(file.getInputStream(entry), StandardCharsets.UTF_8));
            // Only lines of the form key: value are read, each split at its first colon with both
            // sides trimmed. Bukkit instead parses plugin.yml as YAML, so nested or multi-line
            // entries that it would accept are misread here.
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    description.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
        }
        ClassLoader loader = new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, getClass().getClassLoader());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getDeclaredConstructor().newInstance();
        plugins.put(description.get("name"), plugin);
        nameEnchantments(plugin.getClass(), plugin);
        plugin.onEnable();
        System.out.println("enabled: " + description.get("name") + " " + description.get("version"));
    }

    private void nameEnchantments(Class<?> type, Object owner) throws IllegalAccessException {
        for (Field field : type.getFields()) {
            if (field.get(owner) instanceof Enchantment) {
                enchantments.put(field.getName(), (Enchantment) field.get(owner));
            }
        }
    }

    private void play(String[] words) {
        ItemStack hand = player.getItemInHand();
        switch (words[0]) {
            case "block":
                world.setType(number(words[1]), number(words[2]), number(words[3]), Material.valueOf(words[4]));
                return;
            case "hold":
                hand = new ItemStack(Material.valueOf(words[1]));
                hand.setDurability((short) number(words[2]));
                hand.addUnsafeEnchantments(enchantments(words, 3));
                player.setItemInHand(hand);
                break;
            case "click":
                // The block at the typed coordinates is passed even for the air actions. In
                // Bukkit, an air click has a null clicked block.
                Action action = words.length > 4 ? Action.valueOf(words[4]) : Action.LEFT_CLICK_BLOCK;
                server.getPluginManager().callEvent(new PlayerInteractEvent(player, action,
                        hand.getType() == Material.AIR ? null : hand, world.getBlockAt(number(words[1]), number(words[2]), number(words[3]))));
                break;
            case "pick":
                pick(words[1]);
                break;
            case "enchant":
                EnchantItemEvent enchant = new EnchantItemEvent(hand, number(words[1]), enchantments(words, 2));
                server.getPluginManager().callEvent(enchant);
                // As the game does, what the handlers left to add goes onto the item.
                hand.addUnsafeEnchantments(enchant.getEnchantsToAdd());
                break;
            case "xp":
                PlayerExpChangeEvent xp = new PlayerExpChangeEvent(player, number(words[1]));
                server.getPluginManager().callEvent(xp);
                // The remaining amount is only logged, and the player's experience is not changed,
                // unlike in the game.
                world.getLog().add("xp: gained " + xp.getAmount());
                break;
            default:
                throw new IllegalArgumentException("unknown command " + words[0]);
        }
        world.getLog().add(describe(player.getItemInHand()));
        if (player.getOpenInventory() != null) {
            menu = player.getOpenInventory();
        }
    }

    private void pick(String slot) {
        if (menu == null) {
            throw new IllegalArgumentException("no menu has been opened");
        }
        InventoryClickEvent click;
        if (slot.equals("outside")) {
            click = new InventoryClickEvent(menu, InventoryType.SlotType.OUTSIDE, -999);
        } else {
            int index = number(slot);
            if (index < 0 || index >= menu.getTopInventory().getSize()) {
                throw new IllegalArgumentException("the menu has no slot " + slot);
            }
            click = new InventoryClickEvent(menu, InventoryType.SlotType.CONTAINER, index);
        }
        server.getPluginManager().callEvent(click);
        world.getLog().add("cancelled: " + click.isCancelled());
    }

    private static int number(String word) {
        try {
            return Integer.parseInt(word);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("not a number: " + word);
        }
    }

    /**
     * The ENCHANTMENT LEVEL pairs from words[from] on.
     */
    private Map<Enchantment, Integer> enchantments(String[] words, int from) {
        Map<Enchantment, Integer> levels = new LinkedHashMap<>();
        for (int i = from; i < words.length; i += 2) {
            Enchantment enchantment = enchantments.get(words[i]);
            if (enchantment == null || i + 1 == words.length) {
                throw new IllegalArgumentException("not an ENCHANTMENT LEVEL pair: " + words[i]);
            }
            levels.put(enchantment, number(words[i + 1]));
        }
        return levels;
    }

    private String describe(ItemStack item) {
        StringBuilder text = new StringBuilder("hand: " + item.getType() + " durability=" + item.getDurability());
        for (Map.Entry<Enchantment, Integer> entry : item.getEnchantments().entrySet()) {
            String name = entry.getKey().getClass().getSimpleName();
            for (Map.Entry<String, Enchantment> known : enchantments.entrySet()) {
                if (known.getValue() == entry.getKey()) {
                    name = known.getKey();
                }
            }
            text.append(' ').append(name).append('=').append(entry.getValue());
        }
        ItemMeta meta = item.getItemMeta();
        if (meta != null && meta.getLore() != null) {
            text.append(" lore=").append(meta.getLore());
        }
        return text.toString();
    }
}
