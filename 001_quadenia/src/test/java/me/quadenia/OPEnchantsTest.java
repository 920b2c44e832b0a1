/*
 * Tests an altar upgrade plugin. A held diamond sword with Sharpness at a stage's level is clicked
 * at the top of a built structure, and it should gain one level while the structure's blocks are
 * swapped and the effects are logged. Each test builds structures through the shared Game and sets
 * the held item. It then compares the list that each click returns with the expected lines, or
 * checks the level and block types afterwards.
 */
package me.quadenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

import testsupport.Game;

public class OPEnchantsTest {

    private final Game game = new Game();

    @Before
    public void start() {
        new OPEnchants().onEnable();
    }

    @Test
    public void sharpnessFourRisesToFiveAtAFinishedStructure() throws IOException {
        game.build("tier1", 0);
        ItemStack sword = game.hold(Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL, 4);

        // The list is compared in order: the sound, the lightning, the top at (0, 10, 0), then the
        // four sides north, south, east and west, then the corners north-west, north-east,
        // south-west and south-east, and the chat line last. Reordering any two of these steps
        // fails the test.
        assertEquals(Arrays.asList(
                "sound: EXPLODE at 0 10 0",
                "lightning: at 0 10 0",
                "block: 0 10 0 DIAMOND_BLOCK -> MOSSY_COBBLESTONE",
                "block: 0 10 -1 GOLD_BLOCK -> COBBLESTONE",
                "block: 0 10 1 GOLD_BLOCK -> COBBLESTONE",
                "block: 1 10 0 GOLD_BLOCK -> COBBLESTONE",
                "block: -1 10 0 GOLD_BLOCK -> COBBLESTONE",
                "block: -1 10 -1 IRON_BLOCK -> COAL_BLOCK",
                "block: 1 10 -1 IRON_BLOCK -> COAL_BLOCK",
                "block: -1 10 1 IRON_BLOCK -> COAL_BLOCK",
                "block: 1 10 1 IRON_BLOCK -> COAL_BLOCK",
                "chat: \u00A7cYou begin to feel stronger..."), game.click(0));
        assertEquals(5, sword.getEnchantmentLevel(Enchantment.DAMAGE_ALL));
    }

    @Test
    public void oneWrongBlockLeavesSwordAndStructureAlone() throws IOException {
        // Each stage's lowest checked block, the last one its structure lists, is wrong.
        int[][] wrong = {{1, 10, 1}, {1, 9, 1}, {1, 9, 1}, {1, 8, 1}, {1, 7, 1}, {-2, 6, 2}};
        // Stage n is built at x = n * 10 with the sword at Sharpness n + 3. For example, stage 3
        // stands at x = 30, gets STONE at (31, 9, 1) and holds a Sharpness 6 sword. The ten-block
        // spacing keeps tier 6's ring, which reaches two blocks out, clear of its neighbours.
        for (int stage = 1; stage <= 6; stage++) {
            int x = stage * 10;
            game.build("tier" + stage, x);
            game.world.setType(x + wrong[stage - 1][0], wrong[stage - 1][1], wrong[stage - 1][2], Material.STONE);
            ItemStack sword = game.hold(Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL, stage + 3);

            // An empty list means no sound, lightning, block change or chat, so the rejected
            // structure stays as it was built.
            assertEquals(Collections.emptyList(), game.click(x));
            assertEquals(stage + 3, sword.getEnchantmentLevel(Enchantment.DAMAGE_ALL));
        }
    }

    @Test
    public void stageNineToTenNeedsTheWholeOuterIronRingAndSpendsIt() throws IOException {
        game.build("tier6", 0);
        ItemStack sword = game.hold(Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL, 9);
        // Each of the 16 positions at distance 2 on y = 6 is broken alone and then restored at
        // once. Without the restore, every later click would fail because of the earlier block,
        // and the test would no longer show that each ring block is checked on its own.
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                if (Math.max(Math.abs(x), Math.abs(z)) == 2) {
                    game.world.setType(x, 6, z, Material.STONE);
                    assertEquals(Collections.emptyList(), game.click(0));
                    game.world.setType(x, 6, z, Material.IRON_BLOCK);
                }
            }
        }

        assertTrue(game.click(0).contains("sound: ENDERDRAGON_DEATH at 0 10 0"));
        assertEquals(10, sword.getEnchantmentLevel(Enchantment.DAMAGE_ALL));
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                // After the upgrade the ring is STONE, the centre at (0, 6, 0) stays IRON_BLOCK,
                // and the eight blocks around it are MOSSY_COBBLESTONE.
                Material expected = Math.max(Math.abs(x), Math.abs(z)) == 2 ? Material.STONE : x == 0 && z == 0 ? Material.IRON_BLOCK : Material.MOSSY_COBBLESTONE;
                assertEquals(expected, game.world.getType(x, 6, z));
            }
        }
    }

    @Test
    public void oneClickClimbsOnlyOneStage() throws IOException {
        // After stage 5 to 6 the sword passes stage 6 to 7's level test, but the top is spent.
        game.build("tier2", 0);
        ItemStack sword = game.hold(Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL, 5);

        assertTrue(game.click(0).contains("chat: \u00A7cYour sword begins to glow..."));
        assertEquals(6, sword.getEnchantmentLevel(Enchantment.DAMAGE_ALL));
        // NETHERRACK at the top shows that the stage 5 to 6 swap ran, and level 6 rather than 7
        // shows that it ran only once.
        assertEquals(Material.NETHERRACK, game.world.getType(0, 10, 0));
    }

    @Test
    public void otherClicksAndItemsChangeNothing() throws IOException {
        game.build("tier1", 0);
        game.hold(Material.DIAMOND_PICKAXE, Enchantment.DAMAGE_ALL, 4);
        // A pickaxe with the same enchantment and level gets nothing, so the type of the held item
        // is checked as well as its Sharpness.
        assertEquals(Collections.emptyList(), game.click(0));

        ItemStack sword = game.hold(Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL, 4);
        assertEquals(Collections.emptyList(), game.fire(new PlayerInteractEvent(game.player, Action.RIGHT_CLICK_BLOCK, sword, game.world.getBlockAt(0, 10, 0))));
        assertEquals(4, sword.getEnchantmentLevel(Enchantment.DAMAGE_ALL));

        game.player.setItemInHand(new ItemStack(Material.AIR));
        assertEquals(Collections.emptyList(), game.click(0));

        game.build("tier6", 10);
        game.hold(Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL, 10);
        // Sharpness 10 is above every stage level these tests use (4 to 9), so even a complete
        // tier 6 structure does nothing.
        assertEquals(Collections.emptyList(), game.click(10));
    }
}
