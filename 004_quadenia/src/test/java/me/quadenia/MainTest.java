/*
 * Tests a plugin that adds a mending enchantment. A 30-level table enchant on an item that wears
 * out sometimes adds mending and a lore line. Experience gained while holding a mending item
 * repairs it at two damage per point and takes the points it uses. The same Main instance is
 * enabled before each test, and its mending enchantment is read from that instance.
 */
package me.quadenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

import testsupport.Game;

public class MainTest {

    private final Game game = new Game();
    private final Main main = new Main();

    @Before
    public void start() {
        main.onEnable();
    }

    /**
     * Enchants a new item of the type at the table, Unbreaking 3 rolled, and returns the item as the
     * plugin left it.
     */
    private ItemStack enchant(Material type, int cost) {
        ItemStack item = new ItemStack(type);
        Map<Enchantment, Integer> rolled = new HashMap<>();
        rolled.put(Enchantment.DURABILITY, 3);
        game.fire(new EnchantItemEvent(item, cost, rolled));
        return item;
    }

    private ItemStack holdMending(int damage) {
        ItemStack item = game.hold(Material.DIAMOND_PICKAXE, main.mending, 1);
        // Durability here is the damage taken, so 0 means an undamaged item.
        item.setDurability((short) damage);
        return item;
    }

    @Test
    public void startsWithBothListenersAndStops() {
        // The plugin is disabled first so that its enable message is printed inside the capture.
        game.server.getPluginManager().disablePlugin(main);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            main.onEnable();
            assertEquals(Integer.valueOf(3), enchant(Material.DIAMOND_SWORD, 30).getEnchantments().get(Enchantment.DURABILITY));
            ItemStack item = holdMending(10);
            game.fire(new PlayerExpChangeEvent(game.player, 1));
            // One point repairs two damage, taking 10 to 8.
            assertEquals(8, item.getDurability());

            game.server.getPluginManager().disablePlugin(main);
            game.fire(new PlayerExpChangeEvent(game.player, 1));
            // Once the plugin is disabled, the same point leaves the damage at 8.
            assertEquals(8, item.getDurability());
        } finally {
            // Restoring System.out in finally keeps a failed assertion from leaving later tests
            // writing into the buffer.
            System.setOut(out);
        }
        assertEquals("[MendingEnchantment] Successfully enabled!" + System.lineSeparator()
                + "[MendingEnchantment] Successfully disabled!" + System.lineSeparator(), printed.toString());
    }

    @Test
    public void aThirtyLevelEnchantAddsMendingOneTimeInFour() {
        Map<Enchantment, Integer> withMending = new HashMap<>();
        withMending.put(Enchantment.DURABILITY, 3);
        withMending.put(main.mending, 1);
        int mended = 0;
        int plain = 0;
        // Four hundred enchants at one in four should give about 100 mended and 300 plain items.
        // The bounds of 50 and 200 leave room for chance but still catch a rate that is far off.
        for (int i = 0; i < 400; i++) {
            ItemStack sword = enchant(Material.DIAMOND_SWORD, 30);
            if (sword.getEnchantments().containsKey(main.mending)) {
                mended++;
                // A mended item keeps the rolled Unbreaking 3 beside Mending 1 and has exactly one
                // lore line; a plain item has no lore at all.
                assertEquals(withMending, sword.getEnchantments());
                assertEquals(Arrays.asList("\u00A77Mending"), sword.getItemMeta().getLore());
            } else {
                plain++;
                assertEquals(Collections.singletonMap(Enchantment.DURABILITY, 3), sword.getEnchantments());
                assertNull(sword.getItemMeta().getLore());
            }
        }
        assertTrue(mended > 50 && plain > 200);
    }

    @Test
    public void onlyThirtyLevelsOnAnItemThatWearsOutQualify() {
        // A cost of 29, one below the threshold, leaves even the sword with no enchantments.
        assertEquals(Collections.emptyMap(), enchant(Material.DIAMOND_SWORD, 29).getEnchantments());
        for (Material type : Arrays.asList(Material.STICK, Material.BOOK)) {
            assertEquals(Collections.emptyMap(), enchant(type, 30).getEnchantments());
        }
        for (Material type : Arrays.asList(Material.DIAMOND_PICKAXE, Material.DIAMOND_HELMET, Material.BOW, Material.FISHING_ROD)) {
            // A pickaxe, helmet, bow and fishing rod each come back with Unbreaking 3.
            assertEquals(Integer.valueOf(3), enchant(type, 30).getEnchantments().get(Enchantment.DURABILITY));
        }
    }

    @Test
    public void eachExperiencePointRepairsTwoDamage() {
        ItemStack item = holdMending(10);
        PlayerExpChangeEvent xp = new PlayerExpChangeEvent(game.player, 3);
        game.fire(xp);

        // Three points repair six damage, taking 10 to 4, and the event keeps none of the points.
        assertEquals(4, item.getDurability());
        assertEquals(0, xp.getAmount());
    }

    @Test
    public void undamagedOvershootingAndUnmendedItems() {
        holdMending(0);
        PlayerExpChangeEvent undamaged = new PlayerExpChangeEvent(game.player, 5);
        game.fire(undamaged);
        // An undamaged item takes no points, so all 5 stay with the player.
        assertEquals(5, undamaged.getAmount());

        ItemStack overshot = holdMending(3);
        PlayerExpChangeEvent overshooting = new PlayerExpChangeEvent(game.player, 5);
        assertEquals(Arrays.asList("chat: 5"), game.fire(overshooting));
        assertEquals(0, overshot.getDurability());
        // Damage 3 needs two points, since one point repairs only 2. The item ends at 0, and 3 of
        // the 5 points remain.
        assertEquals(3, overshooting.getAmount());

        ItemStack unmended = game.hold(Material.DIAMOND_PICKAXE, Enchantment.DURABILITY, 3);
        unmended.setDurability((short) 10);
        PlayerExpChangeEvent ignored = new PlayerExpChangeEvent(game.player, 3);
        game.fire(ignored);
        // Unbreaking alone does not mend: the damage stays at 10 and all 3 points remain.
        assertEquals(10, unmended.getDurability());
        assertEquals(3, ignored.getAmount());
    }
}
