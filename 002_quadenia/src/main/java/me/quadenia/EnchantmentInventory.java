/*
 * Builds a nine-slot menu offering enchanted-book upgrades for an item, then opens it for a
 * player. The constructor reads a tier number from the menu name and compares it with the item's
 * current enchantment levels. Each upgrade goes in a fixed slot only when the item's level is
 * exactly the one that tier expects. show only opens the inventory the constructor already filled,
 * so a player sees whatever was decided when the object was created.
 */
package me.quadenia;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EnchantmentInventory {

    /**
     * Created and filled once in the constructor; every call to show opens this same Inventory
     * instance rather than a fresh copy.
     */
    private Inventory inv;

    /**
     * Returns a new enchanted-book stack with the name in red and a single yellow lore line; it is
     * display-only and has no enchantment applied.
     */
    private ItemStack createBook(String name, String lore) {
        ItemStack i = new ItemStack(Material.ENCHANTED_BOOK);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(ChatColor.RED + name);
        im.setLore(Arrays.asList(ChatColor.YELLOW + lore));
        i.setItemMeta(im);
        return i;
    }

    public EnchantmentInventory(Player p, String name, ItemStack item) {
        // The holder is null and the size is 9, so slots 0 to 8 form one row; only the title gets
        // the red colour, while the uncoloured name is what gets parsed for digits.
        inv = Bukkit.getServer().createInventory(null, 9, ChatColor.RED + name);
        // All 24 books are built up front whether or not any of them ends up placed.
        ItemStack Sharp5 = createBook("Sharpness Upgrade", "Increases Sharpness level to 5");
        ItemStack Sharp6 = createBook("Sharpness Upgrade", "Increases Sharpness level to 6");
        ItemStack Sharp7 = createBook("Sharpness Upgrade", "Increases Sharpness level to 7");
        ItemStack Sharp8 = createBook("Sharpness Upgrade", "Increases Sharpness level to 8");
        ItemStack Sharp9 = createBook("Sharpness Upgrade", "Increases Sharpness level to 9");
        ItemStack Sharp10 = createBook("Sharpness Upgrade", "Increases Sharpness level to 10");

        ItemStack Spider5 = createBook("Bane of Arthropods Upgrade", "Increases Arthropods level to 5");
        ItemStack Spider6 = createBook("Bane of Arthropods Upgrade", "Increases Arthropods level to 6");
        ItemStack Spider7 = createBook("Bane of Arthropods Upgrade", "Increases Arthropods level to 7");
        ItemStack Spider8 = createBook("Bane of Arthropods Upgrade", "Increases Arthropods level to 8");
        ItemStack Spider9 = createBook("Bane of Arthropods Upgrade", "Increases Arthropods level to 9");
        ItemStack Spider10 = createBook("Bane of Arthropods Upgrade", "Increases Arthropods level to 10");

        ItemStack Smite5 = createBook("Smite Upgrade", "Increases Smite level to 5");
        ItemStack Smite6 = createBook("Smite Upgrade", "Increases Smite level to 6");
        ItemStack Smite7 = createBook("Smite Upgrade", "Increases Smite level to 7");
        ItemStack Smite8 = createBook("Smite Upgrade", "Increases Smite level to 8");
        ItemStack Smite9 = createBook("Smite Upgrade", "Increases Smite level to 9");
        ItemStack Smite10 = createBook("Smite Upgrade", "Increases Smite level to 10");

        ItemStack Knock3 = createBook("Knockback Upgrade", "Increases Knockback level to 3");
        ItemStack Knock4 = createBook("Knockback Upgrade", "Increases Knockback level to 4");
        ItemStack Knock5 = createBook("Knockback Upgrade", "Increases Knockback level to 5");

        ItemStack FireA2 = createBook("Fire Aspect Upgrade", "Increases Fire Aspect level to 2");
        ItemStack FireA3 = createBook("Fire Aspect Upgrade", "Increases Fire Aspect level to 3");
        ItemStack FireA4 = createBook("Fire Aspect Upgrade", "Increases Fire Aspect level to 4");
        ItemStack FireA5 = createBook("Fire Aspect Upgrade", "Increases Fire Aspect level to 5");

        ItemStack Loot3 = createBook("Looting Upgrade", "Increases Looting level to 3");
        ItemStack Loot4 = createBook("Looting Upgrade", "Increases Looting level to 4");
        ItemStack Loot5 = createBook("Looting Upgrade", "Increases Looting level to 5");

        ItemStack Unbreak4 = createBook("Unbreaking Upgrade", "Increases Unbreaking level to 4");
        ItemStack Unbreak5 = createBook("Unbreaking Upgrade", "Increases Unbreaking level to 5");

        // The tier number is taken from the digits in the inventory name
        int level = Integer.parseInt(name.replaceAll("[\\D]", ""));
        // parseInt reads every digit in the name joined together, so "Tier 3" gives 3 and "T1 v2"
        // gives 12; a name with no digits throws NumberFormatException. At tier n, Sharpness must
        // be exactly 3+n, and the book for 4+n is offered. Example: tier 2 with Sharpness 5 places
        // Sharp6. Tiers above 6 match nothing in this group.
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 4 && level == 1)
            inv.setItem(0, Sharp5);
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 5 && level == 2)
            inv.setItem(0, Sharp6);
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 6 && level == 3)
            inv.setItem(0, Sharp7);
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 7 && level == 4)
            inv.setItem(0, Sharp8);
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 8 && level == 5)
            inv.setItem(0, Sharp9);
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 9 && level == 6)
            inv.setItem(0, Sharp10);

        // Bane of Arthropods follows the same 3+n rule and also writes slot 0, so it replaces a
        // Sharpness book placed above. Example: at tier 1, an item with Sharpness 4 and Bane 4
        // ends up showing Spider5.
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS) == 4 && level == 1)
            inv.setItem(0, Spider5);
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS) == 5 && level == 2)
            inv.setItem(0, Spider6);
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS) == 6 && level == 3)
            inv.setItem(0, Spider7);
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS) == 7 && level == 4)
            inv.setItem(0, Spider8);
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS) == 8 && level == 5)
            inv.setItem(0, Spider9);
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS) == 9 && level == 6)
            inv.setItem(0, Spider10);

        // Smite is checked last among the three slot-0 groups, so a match here overwrites both
        // earlier ones.
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) == 4 && level == 1)
            inv.setItem(0, Smite5);
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) == 5 && level == 2)
            inv.setItem(0, Smite6);
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) == 6 && level == 3)
            inv.setItem(0, Smite7);
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) == 7 && level == 4)
            inv.setItem(0, Smite8);
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) == 8 && level == 5)
            inv.setItem(0, Smite9);
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) == 9 && level == 6)
            inv.setItem(0, Smite10);

        // Knockback uses slot 2 and needs exactly level n+1 at tier n, so only tiers 1 to 3 can
        // match. Example: tier 3 with Knockback 4 offers Knock5.
        if (item.getEnchantmentLevel(Enchantment.KNOCKBACK) == 2 && level == 1)
            inv.setItem(2, Knock3);
        if (item.getEnchantmentLevel(Enchantment.KNOCKBACK) == 3 && level == 2)
            inv.setItem(2, Knock4);
        if (item.getEnchantmentLevel(Enchantment.KNOCKBACK) == 4 && level == 3)
            inv.setItem(2, Knock5);

        // Fire Aspect uses slot 4, and the current level must equal the tier itself, for tiers 1
        // to 4. Example: tier 1 with Fire Aspect 1 offers FireA2.
        if (item.getEnchantmentLevel(Enchantment.FIRE_ASPECT) == 1 && level == 1)
            inv.setItem(4, FireA2);
        if (item.getEnchantmentLevel(Enchantment.FIRE_ASPECT) == 2 && level == 2)
            inv.setItem(4, FireA3);
        if (item.getEnchantmentLevel(Enchantment.FIRE_ASPECT) == 3 && level == 3)
            inv.setItem(4, FireA4);
        if (item.getEnchantmentLevel(Enchantment.FIRE_ASPECT) == 4 && level == 4)
            inv.setItem(4, FireA5);

        // Looting uses slot 6 and follows the n+1 rule, the same as Knockback, for tiers 1 to 3.
        if (item.getEnchantmentLevel(Enchantment.LOOT_BONUS_MOBS) == 2 && level == 1)
            inv.setItem(6, Loot3);
        if (item.getEnchantmentLevel(Enchantment.LOOT_BONUS_MOBS) == 3 && level == 2)
            inv.setItem(6, Loot4);
        if (item.getEnchantmentLevel(Enchantment.LOOT_BONUS_MOBS) == 4 && level == 3)
            inv.setItem(6, Loot5);

        // Unbreaking uses slot 8 and needs exactly level n+2, so only tiers 1 and 2 match. Slots
        // 1, 3, 5 and 7 are never filled.
        if (item.getEnchantmentLevel(Enchantment.DURABILITY) == 3 && level == 1)
            inv.setItem(8, Unbreak4);
        if (item.getEnchantmentLevel(Enchantment.DURABILITY) == 4 && level == 2)
            inv.setItem(8, Unbreak5);
    }

    /**
     * Opens the inventory prepared in the constructor. The player passed here can differ from the
     * one given to the constructor.
     */
    public void show(Player p) {
        p.openInventory(inv);
    }
}
