/*
 * Tests the menu flow of the altar. A held sword at its tier's level, clicked at a complete altar,
 * opens a titled menu holding one book. Taking the book closes the menu, cancels the click, raises
 * the enchantment by one and spends the altar. Broken altars, clicks that miss the book, and items
 * switched after the menu opens all give no output.
 */
package me.quadenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

import testsupport.Game;

public class EnchantmentUpgradeTest {

    private final Game game = new Game();

    @Before
    public void start() {
        new EnchantmentUpgrade().onEnable();
    }

    /**
     * The click goes to whatever view the player has open, so pick is only useful after game.click
     * has opened the menu.
     */
    private InventoryClickEvent pick(SlotType type, int slot) {
        return new InventoryClickEvent(game.player.getOpenInventory(), type, slot);
    }

    @Test
    public void aSharpnessFourSwordOpensTheTierOneMenu() throws IOException {
        game.build("tier1", 0);
        game.hold(Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL, 4);

        // Exactly two lines are expected: the menu title, then slot 0 with the book's name and its
        // lore list after the bar.
        assertEquals(Arrays.asList(
                "menu: \u00A7cSword Upgrade Tier 1",
                "slot 0: \u00A7cSharpness Upgrade | [\u00A7eIncreases Sharpness level to 5]"), game.click(0));
    }

    @Test
    public void takingTheBookUpgradesTheSwordAndSpendsTheAltar() throws IOException {
        game.build("tier1", 0);
        ItemStack sword = game.hold(Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL, 4);
        game.click(0);
        InventoryClickEvent click = pick(SlotType.CONTAINER, 0);

        // The menu closes before any effect. Then come the sound, the lightning, the top swap, the
        // four sides and the four corners, and the chat line last, in this order.
        assertEquals(Arrays.asList(
                "menu: closed",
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
                "chat: \u00A7cYou begin to feel stronger..."), game.fire(click));
        // Cancelling keeps the book from moving into the player's inventory.
        assertTrue(click.isCancelled());
        assertEquals(5, sword.getEnchantmentLevel(Enchantment.DAMAGE_ALL));
    }

    @Test
    public void tierSixChecksAndSpendsTheWholeOuterRingCornerIncluded() throws IOException {
        game.build("tier6", 0);
        // Breaking only the outer ring's corner at (-2, 6, 2) is enough to keep the tier 6 menu
        // shut.
        game.world.setType(-2, 6, 2, Material.STONE);
        ItemStack sword = game.hold(Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL, 9);
        assertEquals(Collections.emptyList(), game.click(0));

        game.world.setType(-2, 6, 2, Material.IRON_BLOCK);
        assertEquals("menu: \u00A7cSword Upgrade Tier 6", game.click(0).get(0));
        game.fire(pick(SlotType.CONTAINER, 0));
        // Sharpness 9 rises to 10, and each of the 16 ring positions, the corners included,
        // becomes STONE.
        assertEquals(10, sword.getEnchantmentLevel(Enchantment.DAMAGE_ALL));
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                if (Math.max(Math.abs(x), Math.abs(z)) == 2) {
                    assertEquals(Material.STONE, game.world.getType(x, 6, z));
                }
            }
        }
    }

    @Test
    public void aLootingOnlySwordOpensTiersOneToThreeWithItsBook() throws IOException {
        for (int tier = 1; tier <= 3; tier++) {
            game.build("tier" + tier, tier * 10);
            // Tier t takes Looting t + 1. For example, tier 2 at x = 20 takes Looting 3 and offers
            // "level to 4", in slot 6 rather than Sharpness's slot 0.
            game.hold(Material.DIAMOND_SWORD, Enchantment.LOOT_BONUS_MOBS, tier + 1);

            assertEquals(Arrays.asList(
                    "menu: \u00A7cSword Upgrade Tier " + tier,
                    "slot 6: \u00A7cLooting Upgrade | [\u00A7eIncreases Looting level to " + (tier + 2) + "]"), game.click(tier * 10));
        }
    }

    @Test
    public void anAltarWithOneBlockWrongOpensNoMenu() throws IOException {
        game.build("tier1", 0);
        // (1, 10, -1) is an iron corner in tier 1. Gold, which the altar uses elsewhere, still
        // fails there, so the check goes by position.
        game.world.setType(1, 10, -1, Material.GOLD_BLOCK);
        game.hold(Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL, 4);

        assertEquals(Collections.emptyList(), game.click(0));
    }

    @Test
    public void clicksOutsideTheWindowOnAnEmptySlotOrWithAnotherItemInHandApplyNothing() throws IOException {
        game.build("tier1", 0);
        ItemStack sword = game.hold(Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL, 4);
        game.click(0);

        // A click outside the window (slot -999) and a click on the empty slot 1 are neither acted
        // on nor cancelled.
        for (InventoryClickEvent click : Arrays.asList(pick(SlotType.OUTSIDE, -999), pick(SlotType.CONTAINER, 1))) {
            List<String> seen = game.fire(click);
            assertEquals(Collections.emptyList(), seen);
            assertFalse(click.isCancelled());
        }
        ItemStack stick = new ItemStack(Material.STICK);
        game.player.setItemInHand(stick);
        // With a stick in hand, taking the book upgrades neither the stick nor the sword that
        // opened the menu.
        assertEquals(Collections.emptyList(), game.fire(pick(SlotType.CONTAINER, 0)));
        assertEquals(0, stick.getEnchantmentLevel(Enchantment.DAMAGE_ALL));
        assertEquals(4, sword.getEnchantmentLevel(Enchantment.DAMAGE_ALL));
    }
}
