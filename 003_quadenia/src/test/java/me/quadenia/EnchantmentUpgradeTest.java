/*
 * Tests an altar that serves many item types. A held item at a tier's level is clicked at the
 * altar top at x = tier * 10, y = 10, and opens a menu named for the item kind, with one book for
 * the next level. Taking that book upgrades the held item and spends the altar. The opened view is
 * remembered and takes one click, and only while a matching item is held. Copies of the menu,
 * other slots and later clicks are ignored.
 */
package me.quadenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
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
     * Builds the altar of the tier at x = tier * 10; tier 3's top block is a redstone block here.
     */
    private void build(int tier) throws IOException {
        game.build("tier" + tier, tier * 10);
        if (tier == 3) {
            // (30, 10, 0) is tier 3's top, the same spot that the click at x = 30 targets.
            game.world.setType(30, 10, 0, Material.REDSTONE_BLOCK);
        }
    }

    /**
     * The view is passed in so that a test can click a copy of the menu as well as the real one.
     */
    private InventoryClickEvent pick(InventoryView view, int slot) {
        return new InventoryClickEvent(view, SlotType.CONTAINER, slot);
    }

    @Test
    public void aSharpnessFourSwordOpensTheTierOneMenu() throws IOException {
        build(1);
        game.hold(Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL, 4);

        assertEquals(Arrays.asList(
                "menu: \u00A7cSword Upgrade Tier 1",
                "slot 2: \u00A7cSharpness Upgrade | [\u00A7eIncreases Sharpness level to 5]"), game.click(10));
    }

    @Test
    public void takingTheBookUpgradesTheItemAndSpendsTheAltar() throws IOException {
        build(1);
        ItemStack pickaxe = game.hold(Material.DIAMOND_PICKAXE, Enchantment.DIG_SPEED, 4);
        game.click(10);
        InventoryClickEvent click = pick(game.player.getOpenInventory(), 5);

        // A pickaxe upgrade logs the menu close and the same effects and swaps, shifted to x = 10,
        // but no chat line.
        assertEquals(Arrays.asList(
                "menu: closed",
                "sound: EXPLODE at 10 10 0",
                "lightning: at 10 10 0",
                "block: 10 10 0 DIAMOND_BLOCK -> MOSSY_COBBLESTONE",
                "block: 10 10 -1 GOLD_BLOCK -> COBBLESTONE",
                "block: 10 10 1 GOLD_BLOCK -> COBBLESTONE",
                "block: 11 10 0 GOLD_BLOCK -> COBBLESTONE",
                "block: 9 10 0 GOLD_BLOCK -> COBBLESTONE",
                "block: 9 10 -1 IRON_BLOCK -> COAL_BLOCK",
                "block: 11 10 -1 IRON_BLOCK -> COAL_BLOCK",
                "block: 9 10 1 IRON_BLOCK -> COAL_BLOCK",
                "block: 11 10 1 IRON_BLOCK -> COAL_BLOCK"), game.fire(click));
        assertTrue(click.isCancelled());
        assertEquals(5, pickaxe.getEnchantmentLevel(Enchantment.DIG_SPEED));
    }

    @Test
    public void eachItemBranchOpensItsOwnMenu() throws IOException {
        build(1);
        // Each row holds an item, an enchantment and a level, then the menu titles expected; the
        // stick row expects none. Both armour pieces share the Armour menu, and the hoe needs only
        // Unbreaking 3.
        Object[][] branches = {
            {Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL, 4, "Sword"},
            {Material.DIAMOND_PICKAXE, Enchantment.DIG_SPEED, 4, "Pickaxe"},
            {Material.DIAMOND_SPADE, Enchantment.DIG_SPEED, 4, "Shovel"},
            {Material.DIAMOND_AXE, Enchantment.DIG_SPEED, 4, "Axe"},
            {Material.DIAMOND_HOE, Enchantment.DURABILITY, 3, "Hoe"},
            {Material.BOW, Enchantment.ARROW_DAMAGE, 4, "Bow"},
            {Material.DIAMOND_HELMET, Enchantment.PROTECTION_ENVIRONMENTAL, 4, "Armour"},
            {Material.DIAMOND_BOOTS, Enchantment.PROTECTION_FALL, 4, "Armour"},
            {Material.FISHING_ROD, Enchantment.LURE, 3, "Fishing Rod"},
            {Material.STICK, Enchantment.DURABILITY, 3}};
        for (Object[] branch : branches) {
            game.hold((Material) branch[0], (Enchantment) branch[1], (Integer) branch[2]);
            List<String> expected = new ArrayList<>();
            // Titles are built from every entry after index 2, so a row could expect more than one
            // menu from a single click.
            for (int i = 3; i < branch.length; i++) {
                expected.add("menu: \u00A7c" + branch[i] + " Upgrade Tier 1");
            }
            List<String> menus = new ArrayList<>();
            // Only the menu lines are kept, so the book slot lines play no part in this
            // comparison.
            for (String seen : game.click(10)) {
                if (seen.startsWith("menu: ")) {
                    menus.add(seen);
                }
            }
            assertEquals(expected, menus);
        }
    }

    @Test
    public void theGatesOpenAtTheLevelsTheMenusServe() throws IOException {
        // All six altars stand at once, ten blocks apart, so each row just clicks at its own tier
        // * 10.
        for (int tier = 1; tier <= 6; tier++) {
            build(tier);
        }
        // Looting on a sword at tiers 1 and 2, Fortune on an axe at every tier, Thorns on armour
        // at tiers 3 to 6.
        Object[][] gates = {
            {Material.DIAMOND_SWORD, Enchantment.LOOT_BONUS_MOBS, 1, 2, "Sword", 6, "Looting"},
            {Material.DIAMOND_SWORD, Enchantment.LOOT_BONUS_MOBS, 2, 3, "Sword", 6, "Looting"},
            {Material.DIAMOND_AXE, Enchantment.LOOT_BONUS_BLOCKS, 1, 3, "Axe", 3, "Fortune"},
            {Material.DIAMOND_AXE, Enchantment.LOOT_BONUS_BLOCKS, 2, 4, "Axe", 3, "Fortune"},
            {Material.DIAMOND_AXE, Enchantment.LOOT_BONUS_BLOCKS, 3, 5, "Axe", 3, "Fortune"},
            {Material.DIAMOND_AXE, Enchantment.LOOT_BONUS_BLOCKS, 4, 6, "Axe", 3, "Fortune"},
            {Material.DIAMOND_AXE, Enchantment.LOOT_BONUS_BLOCKS, 5, 7, "Axe", 3, "Fortune"},
            {Material.DIAMOND_AXE, Enchantment.LOOT_BONUS_BLOCKS, 6, 8, "Axe", 3, "Fortune"},
            {Material.DIAMOND_CHESTPLATE, Enchantment.THORNS, 3, 6, "Armour", 5, "Thorns"},
            {Material.DIAMOND_CHESTPLATE, Enchantment.THORNS, 4, 7, "Armour", 5, "Thorns"},
            {Material.DIAMOND_CHESTPLATE, Enchantment.THORNS, 5, 8, "Armour", 5, "Thorns"},
            {Material.DIAMOND_CHESTPLATE, Enchantment.THORNS, 6, 9, "Armour", 5, "Thorns"}};
        // Each row holds an item, an enchantment, a tier, a level, a menu name, a slot and an
        // enchantment name. The level is the one that opens that tier: tier + 1 for Looting, tier
        // + 2 for Fortune and tier + 3 for Thorns.
        for (Object[] gate : gates) {
            int tier = (Integer) gate[2];
            int level = (Integer) gate[3];
            game.hold((Material) gate[0], (Enchantment) gate[1], level);

            // For example, the Fortune axe at tier 4, held at level 6, must give "Axe Upgrade Tier
            // 4" and slot 3 "Increases Fortune level to 7", and nothing more.
            assertEquals(Arrays.asList(
                    "menu: \u00A7c" + gate[4] + " Upgrade Tier " + tier,
                    "slot " + gate[5] + ": \u00A7c" + gate[6] + " Upgrade | [\u00A7eIncreases " + gate[6] + " level to " + (level + 1) + "]"),
                    game.click(tier * 10));
        }
    }

    @Test
    public void onlyTheRecordedMenuTakesOneClickWhileItsItemIsHeld() throws IOException {
        build(1);
        ItemStack sword = game.hold(Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL, 4);
        game.click(10);
        InventoryView menu = game.player.getOpenInventory();
        // A second inventory with the same title and the same book in slot 2 shows exactly what
        // the player sees.
        Inventory other = game.server.createInventory(null, 9, menu.getTopInventory().getName());
        other.setItem(2, menu.getTopInventory().getItem(2));

        InventoryClickEvent elsewhere = pick(new InventoryView(game.player, other), 2);
        // Clicking the copy does nothing and is not cancelled, so a matching title and item are
        // not enough; the click must come through the recorded view.
        assertEquals(Collections.emptyList(), game.fire(elsewhere));
        assertFalse(elsewhere.isCancelled());
        assertEquals(4, sword.getEnchantmentLevel(Enchantment.DAMAGE_ALL));

        ItemStack renamed = new ItemStack(Material.DIAMOND_HOE);
        ItemMeta meta = renamed.getItemMeta();
        meta.setDisplayName("Garden Hoe");
        renamed.setItemMeta(meta);
        game.player.getInventory().setItem(0, renamed);
        // A click on slot 9 of the real menu, with a renamed hoe placed in the player's inventory,
        // is neither acted on nor cancelled.
        InventoryClickEvent own = pick(menu, 9);
        assertEquals(Collections.emptyList(), game.fire(own));
        assertFalse(own.isCancelled());

        ItemStack stick = new ItemStack(Material.STICK);
        game.player.setItemInHand(stick);
        assertEquals(Collections.emptyList(), game.fire(pick(menu, 2)));
        assertEquals(0, stick.getEnchantmentLevel(Enchantment.DAMAGE_ALL));

        game.player.setItemInHand(sword);
        game.fire(pick(menu, 2));
        assertEquals(5, sword.getEnchantmentLevel(Enchantment.DAMAGE_ALL));
        // Back at 4, a second upgrade from the closed menu would show.
        sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 4);
        InventoryClickEvent again = pick(menu, 2);
        // The view has already used its one click, so even with the sword back at 4 nothing
        // happens and the click is not cancelled.
        assertEquals(Collections.emptyList(), game.fire(again));
        assertFalse(again.isCancelled());
        assertEquals(4, sword.getEnchantmentLevel(Enchantment.DAMAGE_ALL));
    }

    @Test
    public void anAltarWithOneBlockWrongOpensNoMenu() throws IOException {
        build(3);
        // A redstone torch at (31, 10, 1) keeps a Sharpness 6 sword, which is at tier 3's level,
        // from opening the menu.
        game.world.setType(31, 10, 1, Material.REDSTONE_TORCH_ON);
        game.hold(Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL, 6);

        assertEquals(Collections.emptyList(), game.click(30));
    }

    @Test
    public void tierSixSpendsTheWholeOuterRing() throws IOException {
        build(6);
        ItemStack bow = game.hold(Material.BOW, Enchantment.ARROW_DAMAGE, 9);
        game.click(60);
        // Power is offered in slot 3. A bow at level 9 goes to 10, and the ring at x 58 to 62, z
        // -2 to 2 on y 6 turns to STONE.
        game.fire(pick(game.player.getOpenInventory(), 3));

        assertEquals(10, bow.getEnchantmentLevel(Enchantment.ARROW_DAMAGE));
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                if (Math.max(Math.abs(x), Math.abs(z)) == 2) {
                    assertEquals(Material.STONE, game.world.getType(60 + x, 6, z));
                }
            }
        }
    }
}
