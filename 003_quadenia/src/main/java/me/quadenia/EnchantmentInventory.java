/*
 * Builds a one-row menu of enchanted-book tokens, each offering the next level of one enchantment
 * already on a given item, and opens it for a player. The constructor creates every possible book
 * through createBook and reads an upgrade step from the digits of the title. It then compares the
 * item's current level of each enchantment with the level that step expects, and each match puts
 * one book into a fixed slot. Enchantments that share a slot overwrite one another, so the last
 * matching check in source order wins. The menu is filled once during construction, and show only
 * opens it, so construction must come before show.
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

/**
 * A class to create inventories where you can choose which enchantment upgrade you want on item.
 * <p>
 * Different inventories based on the item being used.
 */
public class EnchantmentInventory {
    /**
     * Assigned and filled only in the constructor and not reassigned anywhere in this class. show
     * opens this same object each time, so every call shows the nine slots with whatever they hold
     * by then.
     */
    private Inventory inv;

    /**
     * A method to create the ItemStacks that will represent each enchantment.
     *
     * @param name    the title of the ItemStack
     * @param lores   the description of the ItemStack
     * @return        the representation with {@code name} and {@code lores}
     */
    private ItemStack createBook(String name, String lores) {
        // Every book uses this one material and gets no enchantments here, so the red name and the
        // yellow lore line are the only things that set one book apart from another.
        ItemStack i = new ItemStack(Material.ENCHANTED_BOOK);
        // The meta is edited as a separate object and only takes effect once it is written back by
        // setItemMeta below.
        ItemMeta im = i.getItemMeta();
        // The stored display name starts with the red colour code before the text, so comparing it
        // against the bare name, such as Sharpness Upgrade, would not match.
        im.setDisplayName(ChatColor.RED + name);
        // Arrays.asList wraps the single coloured string, so every book carries exactly one lore
        // line and the list handed over has a fixed size.
        im.setLore(Arrays.asList(ChatColor.YELLOW + lores));
        // Without this write-back the stack would keep its default name and no lore, because the
        // changes above were made on the meta object only.
        i.setItemMeta(im);
        return i;
    }


    /**
     * Constructor
     *
     * @param p        the Player who is using this
     * @param name     the title of the inventory; its digits give the upgrade step
     * @param item     the ItemStack that will receive the upgrade
     */
    public EnchantmentInventory(Player p, String name, ItemStack item) {
        // Passing null as the holder ties the inventory to no block or entity. Nine slots make a
        // single row indexed 0 to 8. The red prefix goes only on the shown title, and the step
        // parsing further down reads name itself, not this prefixed title.
        inv = Bukkit.getServer().createInventory(null, 9, ChatColor.RED + name);

        // All 118 books for the 21 enchantments are built on every construction, whether or not
        // any ends up placed. A menu that shows one book or none still creates them all first.
        ItemStack Sharp5 = createBook("Sharpness Upgrade", "Increases Sharpness level to 5");
        ItemStack Sharp6 = createBook("Sharpness Upgrade", "Increases Sharpness level to 6");
        ItemStack Sharp7 = createBook("Sharpness Upgrade", "Increases Sharpness level to 7");
        ItemStack Sharp8 = createBook("Sharpness Upgrade", "Increases Sharpness level to 8");
        ItemStack Sharp9 = createBook("Sharpness Upgrade", "Increases Sharpness level to 9");
        ItemStack Sharp10 = createBook("Sharpness Upgrade", "Increases Sharpness level to 10");

        // The lore shortens the enchantment to Arthropods, unlike the title. As with every book
        // here, the number in the lore is one above the level the matching check below requires.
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

        // Knockback books run from 3 to 5, one level above the levels 2 to 4 the checks below
        // require.
        ItemStack Knock3 = createBook("Knockback Upgrade", "Increases Knockback level to 3");
        ItemStack Knock4 = createBook("Knockback Upgrade", "Increases Knockback level to 4");
        ItemStack Knock5 = createBook("Knockback Upgrade", "Increases Knockback level to 5");

        // Fire Aspect books run from 2 to 5. Their checks need a current level equal to the step,
        // so step 4 on a level 4 item offers level 5, and steps 5 and 6 offer no Fire Aspect book.
        ItemStack FireA2 = createBook("Fire Aspect Upgrade", "Increases Fire Aspect level to 2");
        ItemStack FireA3 = createBook("Fire Aspect Upgrade", "Increases Fire Aspect level to 3");
        ItemStack FireA4 = createBook("Fire Aspect Upgrade", "Increases Fire Aspect level to 4");
        ItemStack FireA5 = createBook("Fire Aspect Upgrade", "Increases Fire Aspect level to 5");

        // Looting has only three books, used by steps 1 to 3.
        ItemStack Loot3 = createBook("Looting Upgrade", "Increases Looting level to 3");
        ItemStack Loot4 = createBook("Looting Upgrade", "Increases Looting level to 4");
        ItemStack Loot5 = createBook("Looting Upgrade", "Increases Looting level to 5");

        // Unbreaking books start at 4, and Unbreaking is the only enchantment checked below that
        // uses slot 4.
        ItemStack Unbreak4 = createBook("Unbreaking Upgrade", "Increases Unbreaking level to 4");
        ItemStack Unbreak5 = createBook("Unbreaking Upgrade", "Increases Unbreaking level to 5");
        ItemStack Unbreak6 = createBook("Unbreaking Upgrade", "Increases Unbreaking level to 6");
        ItemStack Unbreak7 = createBook("Unbreaking Upgrade", "Increases Unbreaking level to 7");
        ItemStack Unbreak8 = createBook("Unbreaking Upgrade", "Increases Unbreaking level to 8");
        ItemStack Unbreak9 = createBook("Unbreaking Upgrade", "Increases Unbreaking level to 9");

        // Efficiency books go to slot 5, which Fire Aspect, Punch, Thorns and Lure also use.
        ItemStack Eff5 = createBook("Efficiency Upgrade", "Increases Efficiency level to 5");
        ItemStack Eff6 = createBook("Efficiency Upgrade", "Increases Efficiency level to 6");
        ItemStack Eff7 = createBook("Efficiency Upgrade", "Increases Efficiency level to 7");
        ItemStack Eff8 = createBook("Efficiency Upgrade", "Increases Efficiency level to 8");
        ItemStack Eff9 = createBook("Efficiency Upgrade", "Increases Efficiency level to 9");
        ItemStack Eff10 = createBook("Efficiency Upgrade", "Increases Efficiency level to 10");

        // Fortune books start at 4, one above the level 3 that step 1 requires.
        ItemStack Fort4 = createBook("Fortune Upgrade", "Increases Fortune level to 4");
        ItemStack Fort5 = createBook("Fortune Upgrade", "Increases Fortune level to 5");
        ItemStack Fort6 = createBook("Fortune Upgrade", "Increases Fortune level to 6");
        ItemStack Fort7 = createBook("Fortune Upgrade", "Increases Fortune level to 7");
        ItemStack Fort8 = createBook("Fortune Upgrade", "Increases Fortune level to 8");
        ItemStack Fort9 = createBook("Fortune Upgrade", "Increases Fortune level to 9");

        // Power books run from 5 to 10, matched one step per current level from 4 to 9.
        ItemStack Power5 = createBook("Power Upgrade", "Increases Power level to 5");
        ItemStack Power6 = createBook("Power Upgrade", "Increases Power level to 6");
        ItemStack Power7 = createBook("Power Upgrade", "Increases Power level to 7");
        ItemStack Power8 = createBook("Power Upgrade", "Increases Power level to 8");
        ItemStack Power9 = createBook("Power Upgrade", "Increases Power level to 9");
        ItemStack Power10 = createBook("Power Upgrade", "Increases Power level to 10");

        // Punch books run from 3 to 8, so the highest one is two below the top of the Power range.
        ItemStack Punch3 = createBook("Punch Upgrade", "Increases Punch level to 3");
        ItemStack Punch4 = createBook("Punch Upgrade", "Increases Punch level to 4");
        ItemStack Punch5 = createBook("Punch Upgrade", "Increases Punch level to 5");
        ItemStack Punch6 = createBook("Punch Upgrade", "Increases Punch level to 6");
        ItemStack Punch7 = createBook("Punch Upgrade", "Increases Punch level to 7");
        ItemStack Punch8 = createBook("Punch Upgrade", "Increases Punch level to 8");

        // The four Protection kinds each run from 5 to 10 and all target the same slot.
        ItemStack Prot5 = createBook("Protection Upgrade", "Increases Protection level to 5");
        ItemStack Prot6 = createBook("Protection Upgrade", "Increases Protection level to 6");
        ItemStack Prot7 = createBook("Protection Upgrade", "Increases Protection level to 7");
        ItemStack Prot8 = createBook("Protection Upgrade", "Increases Protection level to 8");
        ItemStack Prot9 = createBook("Protection Upgrade", "Increases Protection level to 9");
        ItemStack Prot10 = createBook("Protection Upgrade", "Increases Protection level to 10");

        // Fire Protection books pair with the Fire Protection level checks from 4 to 9.
        ItemStack FProt5 = createBook("Fire Protection Upgrade", "Increases Fire Protection level to 5");
        ItemStack FProt6 = createBook("Fire Protection Upgrade", "Increases Fire Protection level to 6");
        ItemStack FProt7 = createBook("Fire Protection Upgrade", "Increases Fire Protection level to 7");
        ItemStack FProt8 = createBook("Fire Protection Upgrade", "Increases Fire Protection level to 8");
        ItemStack FProt9 = createBook("Fire Protection Upgrade", "Increases Fire Protection level to 9");
        ItemStack FProt10 = createBook("Fire Protection Upgrade", "Increases Fire Protection level to 10");

        // Blast Protection books pair with the level checks from 4 to 9 on PROTECTION_EXPLOSIONS.
        ItemStack BProt5 = createBook("Blast Protection Upgrade", "Increases Blast Protection level to 5");
        ItemStack BProt6 = createBook("Blast Protection Upgrade", "Increases Blast Protection level to 6");
        ItemStack BProt7 = createBook("Blast Protection Upgrade", "Increases Blast Protection level to 7");
        ItemStack BProt8 = createBook("Blast Protection Upgrade", "Increases Blast Protection level to 8");
        ItemStack BProt9 = createBook("Blast Protection Upgrade", "Increases Blast Protection level to 9");
        ItemStack BProt10 = createBook("Blast Protection Upgrade", "Increases Blast Protection level to 10");

        // Projectile Protection books are the last Protection kind written to slot 3, so only Luck
        // of the Sea can replace them there.
        ItemStack PProt5 = createBook("Projectile Protection Upgrade", "Increases Projectile Protection level to 5");
        ItemStack PProt6 = createBook("Projectile Protection Upgrade", "Increases Projectile Protection level to 6");
        ItemStack PProt7 = createBook("Projectile Protection Upgrade", "Increases Projectile Protection level to 7");
        ItemStack PProt8 = createBook("Projectile Protection Upgrade", "Increases Projectile Protection level to 8");
        ItemStack PProt9 = createBook("Projectile Protection Upgrade", "Increases Projectile Protection level to 9");
        ItemStack PProt10 = createBook("Projectile Protection Upgrade", "Increases Projectile Protection level to 10");

        // Thorns books run from 5 to 10, matching current levels 4 to 9.
        ItemStack Thorns5 = createBook("Thorns Upgrade", "Increases Thorns level to 5");
        ItemStack Thorns6 = createBook("Thorns Upgrade", "Increases Thorns level to 6");
        ItemStack Thorns7 = createBook("Thorns Upgrade", "Increases Thorns level to 7");
        ItemStack Thorns8 = createBook("Thorns Upgrade", "Increases Thorns level to 8");
        ItemStack Thorns9 = createBook("Thorns Upgrade", "Increases Thorns level to 9");
        ItemStack Thorns10 = createBook("Thorns Upgrade", "Increases Thorns level to 10");

        // Feather Falling books go to slot 2, the slot used by Sharpness, Bane of Arthropods and
        // Smite.
        ItemStack FF5 = createBook("Feather Falling Upgrade", "Increases Feather Falling level to 5");
        ItemStack FF6 = createBook("Feather Falling Upgrade", "Increases Feather Falling level to 6");
        ItemStack FF7 = createBook("Feather Falling Upgrade", "Increases Feather Falling level to 7");
        ItemStack FF8 = createBook("Feather Falling Upgrade", "Increases Feather Falling level to 8");
        ItemStack FF9 = createBook("Feather Falling Upgrade", "Increases Feather Falling level to 9");
        ItemStack FF10 = createBook("Feather Falling Upgrade", "Increases Feather Falling level to 10");

        // Aqua Affinity books run from 2 to 7, and their checks need a current level equal to the
        // step.
        ItemStack AA2 = createBook("Aqua Affinity Upgrade", "Increases Aqua Affinity level to 2");
        ItemStack AA3 = createBook("Aqua Affinity Upgrade", "Increases Aqua Affinity level to 3");
        ItemStack AA4 = createBook("Aqua Affinity Upgrade", "Increases Aqua Affinity level to 4");
        ItemStack AA5 = createBook("Aqua Affinity Upgrade", "Increases Aqua Affinity level to 5");
        ItemStack AA6 = createBook("Aqua Affinity Upgrade", "Increases Aqua Affinity level to 6");
        ItemStack AA7 = createBook("Aqua Affinity Upgrade", "Increases Aqua Affinity level to 7");

        // Respiration books run from 3 to 8, and Respiration is the only enchantment written to
        // slot 7.
        ItemStack Resp3 = createBook("Respiration Upgrade", "Increases Respiration level to 3");
        ItemStack Resp4 = createBook("Respiration Upgrade", "Increases Respiration level to 4");
        ItemStack Resp5 = createBook("Respiration Upgrade", "Increases Respiration level to 5");
        ItemStack Resp6 = createBook("Respiration Upgrade", "Increases Respiration level to 6");
        ItemStack Resp7 = createBook("Respiration Upgrade", "Increases Respiration level to 7");
        ItemStack Resp8 = createBook("Respiration Upgrade", "Increases Respiration level to 8");

        // Luck of the Sea books start at 4, one above the level 3 that step 1 requires.
        ItemStack Luck4 = createBook("Luck of the Sea Upgrade", "Increases Luck of the Sea level to 4");
        ItemStack Luck5 = createBook("Luck of the Sea Upgrade", "Increases Luck of the Sea level to 5");
        ItemStack Luck6 = createBook("Luck of the Sea Upgrade", "Increases Luck of the Sea level to 6");
        ItemStack Luck7 = createBook("Luck of the Sea Upgrade", "Increases Luck of the Sea level to 7");
        ItemStack Luck8 = createBook("Luck of the Sea Upgrade", "Increases Luck of the Sea level to 8");
        ItemStack Luck9 = createBook("Luck of the Sea Upgrade", "Increases Luck of the Sea level to 9");

        // Lure books run from 4 to 9, matching current levels 3 to 8.
        ItemStack Lure4 = createBook("Lure Upgrade", "Increases Lure level to 4");
        ItemStack Lure5 = createBook("Lure Upgrade", "Increases Lure level to 5");
        ItemStack Lure6 = createBook("Lure Upgrade", "Increases Lure level to 6");
        ItemStack Lure7 = createBook("Lure Upgrade", "Increases Lure level to 7");
        ItemStack Lure8 = createBook("Lure Upgrade", "Increases Lure level to 8");
        ItemStack Lure9 = createBook("Lure Upgrade", "Increases Lure level to 9");

        // The digits in the inventory title select the upgrade step
        int level = Integer.parseInt(name.replaceAll("[\\D]", ""));

        // level joins every digit of name in order, so a title such as Upgrade 1 of 2 gives 12 and
        // matches no check. The title must hold at least one digit that fits in an int, or
        // parseInt throws NumberFormatException before the menu is built. getEnchantmentLevel
        // gives 0 for an absent enchantment, and every check compares with 1 or more, so an
        // unenchanted item leaves all nine slots empty. For Sharpness, step n needs level n+3:
        // step 1 needs 4 and offers 5.
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 4 && level == 1) {
            inv.setItem(2, Sharp5);
        }

        // Each check is a separate if with no else, so one item carrying several enchantments can
        // get several books, one per matching check, in different slots.
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 5 && level == 2) {
            inv.setItem(2, Sharp6);
        }

        // Worked case: a title with the digit 3 and a Sharpness 6 sword place the level 7 book in
        // slot 2. A Sharpness 5 sword at the same step gets no Sharpness book at all.
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 6 && level == 3) {
            inv.setItem(2, Sharp7);
        }

        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 7 && level == 4) {
            inv.setItem(2, Sharp8);
        }

        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 8 && level == 5) {
            inv.setItem(2, Sharp9);
        }

        // Step 6 is the top for Sharpness. A level 10 item gets no further Sharpness book at any
        // step.
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 9 && level == 6) {
            inv.setItem(2, Sharp10);
        }

        // Bane of Arthropods writes slot 2 after Sharpness. A sword with Sharpness 4 and Bane of
        // Arthropods 4 at step 1 ends with Bane 5 in slot 2, unless the Smite or Feather Falling
        // check also matches later.
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS) == 4 && level == 1) {
            inv.setItem(2, Spider5);
        }

        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS) == 5 && level == 2) {
            inv.setItem(2, Spider6);
        }

        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS) == 6 && level == 3) {
            inv.setItem(2, Spider7);
        }

        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS) == 7 && level == 4) {
            inv.setItem(2, Spider8);
        }

        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS) == 8 && level == 5) {
            inv.setItem(2, Spider9);
        }

        if (item.getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS) == 9 && level == 6) {
            inv.setItem(2, Spider10);
        }

        // Smite follows the same n+3 rule and overwrites slot 2 after Sharpness and Bane of
        // Arthropods.
        if (item.getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) == 4 && level == 1) {
            inv.setItem(2, Smite5);
        }

        if (item.getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) == 5 && level == 2) {
            inv.setItem(2, Smite6);
        }

        if (item.getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) == 6 && level == 3) {
            inv.setItem(2, Smite7);
        }

        if (item.getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) == 7 && level == 4) {
            inv.setItem(2, Smite8);
        }

        if (item.getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) == 8 && level == 5) {
            inv.setItem(2, Smite9);
        }

        if (item.getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) == 9 && level == 6) {
            inv.setItem(2, Smite10);
        }

        // Knockback step n needs level n+1 and only goes to step 3, so steps 4 to 6 never place a
        // Knockback book. Slot 3 is also written by Fortune, Power, the four Protection kinds
        // and Luck of the Sea further down, and any later match replaces this one.
        if (item.getEnchantmentLevel(Enchantment.KNOCKBACK) == 2 && level == 1) {
            inv.setItem(3, Knock3);
        }

        if (item.getEnchantmentLevel(Enchantment.KNOCKBACK) == 3 && level == 2) {
            inv.setItem(3, Knock4);
        }

        if (item.getEnchantmentLevel(Enchantment.KNOCKBACK) == 4 && level == 3) {
            inv.setItem(3, Knock5);
        }

        // Fire Aspect needs a level equal to the step, e.g. level 2 at step 2 offers level 3. Slot
        // 5 is later overwritten by any matching Efficiency, Punch, Thorns or Lure check.
        if (item.getEnchantmentLevel(Enchantment.FIRE_ASPECT) == 1 && level == 1) {
            inv.setItem(5, FireA2);
        }

        if (item.getEnchantmentLevel(Enchantment.FIRE_ASPECT) == 2 && level == 2) {
            inv.setItem(5, FireA3);
        }

        if (item.getEnchantmentLevel(Enchantment.FIRE_ASPECT) == 3 && level == 3) {
            inv.setItem(5, FireA4);
        }

        if (item.getEnchantmentLevel(Enchantment.FIRE_ASPECT) == 4 && level == 4) {
            inv.setItem(5, FireA5);
        }

        // Looting step n needs level n+1 and goes to slot 6, where a matching Aqua Affinity check
        // further down replaces it.
        if (item.getEnchantmentLevel(Enchantment.LOOT_BONUS_MOBS) == 2 && level == 1) {
            inv.setItem(6, Loot3);
        }

        if (item.getEnchantmentLevel(Enchantment.LOOT_BONUS_MOBS) == 3 && level == 2) {
            inv.setItem(6, Loot4);
        }

        if (item.getEnchantmentLevel(Enchantment.LOOT_BONUS_MOBS) == 4 && level == 3) {
            inv.setItem(6, Loot5);
        }

        // Unbreaking step n needs level n+2. Step 1 needs 3 and offers 4, and step 6 needs 8 and
        // offers 9. Slot 4 is written by nothing else, so this book is never replaced.
        if (item.getEnchantmentLevel(Enchantment.DURABILITY) == 3 && level == 1) {
            inv.setItem(4, Unbreak4);
        }

        if (item.getEnchantmentLevel(Enchantment.DURABILITY) == 4 && level == 2) {
            inv.setItem(4, Unbreak5);
        }

        if (item.getEnchantmentLevel(Enchantment.DURABILITY) == 5 && level == 3) {
            inv.setItem(4, Unbreak6);
        }

        if (item.getEnchantmentLevel(Enchantment.DURABILITY) == 6 && level == 4) {
            inv.setItem(4, Unbreak7);
        }

        if (item.getEnchantmentLevel(Enchantment.DURABILITY) == 7 && level == 5) {
            inv.setItem(4, Unbreak8);
        }

        if (item.getEnchantmentLevel(Enchantment.DURABILITY) == 8 && level == 6) {
            inv.setItem(4, Unbreak9);
        }

        // Fortune step n needs level n+2 and writes slot 3 after the Knockback checks.
        if (item.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 3 && level == 1) {
            inv.setItem(3, Fort4);
        }

        if (item.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 4 && level == 2) {
            inv.setItem(3, Fort5);
        }

        if (item.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 5 && level == 3) {
            inv.setItem(3, Fort6);
        }

        if (item.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 6 && level == 4) {
            inv.setItem(3, Fort7);
        }

        if (item.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 7 && level == 5) {
            inv.setItem(3, Fort8);
        }

        if (item.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 8 && level == 6) {
            inv.setItem(3, Fort9);
        }

        // Efficiency step n needs level n+3, e.g. a tool with Efficiency 7 at step 4 is offered
        // level 8 in slot 5, replacing any Fire Aspect book placed there.
        if (item.getEnchantmentLevel(Enchantment.DIG_SPEED) == 4 && level == 1) {
            inv.setItem(5, Eff5);
        }

        if (item.getEnchantmentLevel(Enchantment.DIG_SPEED) == 5 && level == 2) {
            inv.setItem(5, Eff6);
        }

        if (item.getEnchantmentLevel(Enchantment.DIG_SPEED) == 6 && level == 3) {
            inv.setItem(5, Eff7);
        }

        if (item.getEnchantmentLevel(Enchantment.DIG_SPEED) == 7 && level == 4) {
            inv.setItem(5, Eff8);
        }

        if (item.getEnchantmentLevel(Enchantment.DIG_SPEED) == 8 && level == 5) {
            inv.setItem(5, Eff9);
        }

        if (item.getEnchantmentLevel(Enchantment.DIG_SPEED) == 9 && level == 6) {
            inv.setItem(5, Eff10);
        }

        // Power step n needs level n+3. It writes slot 3 after Fortune, so a matching Power check
        // replaces a Fortune or Knockback book.
        if (item.getEnchantmentLevel(Enchantment.ARROW_DAMAGE) == 4 && level == 1) {
            inv.setItem(3, Power5);
        }

        if (item.getEnchantmentLevel(Enchantment.ARROW_DAMAGE) == 5 && level == 2) {
            inv.setItem(3, Power6);
        }

        if (item.getEnchantmentLevel(Enchantment.ARROW_DAMAGE) == 6 && level == 3) {
            inv.setItem(3, Power7);
        }

        if (item.getEnchantmentLevel(Enchantment.ARROW_DAMAGE) == 7 && level == 4) {
            inv.setItem(3, Power8);
        }

        if (item.getEnchantmentLevel(Enchantment.ARROW_DAMAGE) == 8 && level == 5) {
            inv.setItem(3, Power9);
        }

        if (item.getEnchantmentLevel(Enchantment.ARROW_DAMAGE) == 9 && level == 6) {
            inv.setItem(3, Power10);
        }

        // Punch step n needs level n+1. Step 1 needs 2 and offers 3, and step 6 needs 7 and offers
        // 8.
        if (item.getEnchantmentLevel(Enchantment.ARROW_KNOCKBACK) == 2 && level == 1) {
            inv.setItem(5, Punch3);
        }

        if (item.getEnchantmentLevel(Enchantment.ARROW_KNOCKBACK) == 3 && level == 2) {
            inv.setItem(5, Punch4);
        }

        if (item.getEnchantmentLevel(Enchantment.ARROW_KNOCKBACK) == 4 && level == 3) {
            inv.setItem(5, Punch5);
        }

        if (item.getEnchantmentLevel(Enchantment.ARROW_KNOCKBACK) == 5 && level == 4) {
            inv.setItem(5, Punch6);
        }

        if (item.getEnchantmentLevel(Enchantment.ARROW_KNOCKBACK) == 6 && level == 5) {
            inv.setItem(5, Punch7);
        }

        if (item.getEnchantmentLevel(Enchantment.ARROW_KNOCKBACK) == 7 && level == 6) {
            inv.setItem(5, Punch8);
        }

        // Protection step n needs level n+3. Armour with Protection 4 and Fire Protection 4 at
        // step 1 ends with the Fire Protection 5 book, because that check writes slot 3
        // afterwards.
        if (item.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 4 && level == 1) {
            inv.setItem(3, Prot5);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 5 && level == 2) {
            inv.setItem(3, Prot6);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 6 && level == 3) {
            inv.setItem(3, Prot7);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 7 && level == 4) {
            inv.setItem(3, Prot8);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 8 && level == 5) {
            inv.setItem(3, Prot9);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 9 && level == 6) {
            inv.setItem(3, Prot10);
        }

        // Fire Protection uses the same n+3 rule and slot 3, after plain Protection.
        if (item.getEnchantmentLevel(Enchantment.PROTECTION_FIRE) == 4 && level == 1) {
            inv.setItem(3, FProt5);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_FIRE) == 5 && level == 2) {
            inv.setItem(3, FProt6);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_FIRE) == 6 && level == 3) {
            inv.setItem(3, FProt7);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_FIRE) == 7 && level == 4) {
            inv.setItem(3, FProt8);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_FIRE) == 8 && level == 5) {
            inv.setItem(3, FProt9);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_FIRE) == 9 && level == 6) {
            inv.setItem(3, FProt10);
        }

        // Blast Protection uses the same n+3 rule and replaces any Protection or Fire Protection
        // book in slot 3.
        if (item.getEnchantmentLevel(Enchantment.PROTECTION_EXPLOSIONS) == 4 && level == 1) {
            inv.setItem(3, BProt5);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_EXPLOSIONS) == 5 && level == 2) {
            inv.setItem(3, BProt6);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_EXPLOSIONS) == 6 && level == 3) {
            inv.setItem(3, BProt7);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_EXPLOSIONS) == 7 && level == 4) {
            inv.setItem(3, BProt8);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_EXPLOSIONS) == 8 && level == 5) {
            inv.setItem(3, BProt9);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_EXPLOSIONS) == 9 && level == 6) {
            inv.setItem(3, BProt10);
        }

        // Projectile Protection writes slot 3 after the other three Protection kinds.
        if (item.getEnchantmentLevel(Enchantment.PROTECTION_PROJECTILE) == 4 && level == 1) {
            inv.setItem(3, PProt5);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_PROJECTILE) == 5 && level == 2) {
            inv.setItem(3, PProt6);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_PROJECTILE) == 6 && level == 3) {
            inv.setItem(3, PProt7);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_PROJECTILE) == 7 && level == 4) {
            inv.setItem(3, PProt8);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_PROJECTILE) == 8 && level == 5) {
            inv.setItem(3, PProt9);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_PROJECTILE) == 9 && level == 6) {
            inv.setItem(3, PProt10);
        }

        // Thorns fills slot 5 at every step, beside the Protection kinds in slot 3.
        if (item.getEnchantmentLevel(Enchantment.THORNS) == 4 && level == 1) {
            inv.setItem(5, Thorns5);
        }

        if (item.getEnchantmentLevel(Enchantment.THORNS) == 5 && level == 2) {
            inv.setItem(5, Thorns6);
        }

        if (item.getEnchantmentLevel(Enchantment.THORNS) == 6 && level == 3) {
            inv.setItem(5, Thorns7);
        }

        if (item.getEnchantmentLevel(Enchantment.THORNS) == 7 && level == 4) {
            inv.setItem(5, Thorns8);
        }

        if (item.getEnchantmentLevel(Enchantment.THORNS) == 8 && level == 5) {
            inv.setItem(5, Thorns9);
        }

        if (item.getEnchantmentLevel(Enchantment.THORNS) == 9 && level == 6) {
            inv.setItem(5, Thorns10);
        }

        // Feather Falling step n needs level n+3. It is the last check that writes slot 2, so on a
        // match it replaces any Sharpness, Bane of Arthropods or Smite book.
        if (item.getEnchantmentLevel(Enchantment.PROTECTION_FALL) == 4 && level == 1) {
            inv.setItem(2, FF5);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_FALL) == 5 && level == 2) {
            inv.setItem(2, FF6);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_FALL) == 6 && level == 3) {
            inv.setItem(2, FF7);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_FALL) == 7 && level == 4) {
            inv.setItem(2, FF8);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_FALL) == 8 && level == 5) {
            inv.setItem(2, FF9);
        }

        if (item.getEnchantmentLevel(Enchantment.PROTECTION_FALL) == 9 && level == 6) {
            inv.setItem(2, FF10);
        }

        // Aqua Affinity needs a level equal to the step, like Fire Aspect. A matching check
        // replaces any Looting book in slot 6.
        if (item.getEnchantmentLevel(Enchantment.WATER_WORKER) == 1 && level == 1) {
            inv.setItem(6, AA2);
        }

        if (item.getEnchantmentLevel(Enchantment.WATER_WORKER) == 2 && level == 2) {
            inv.setItem(6, AA3);
        }

        if (item.getEnchantmentLevel(Enchantment.WATER_WORKER) == 3 && level == 3) {
            inv.setItem(6, AA4);
        }

        if (item.getEnchantmentLevel(Enchantment.WATER_WORKER) == 4 && level == 4) {
            inv.setItem(6, AA5);
        }

        if (item.getEnchantmentLevel(Enchantment.WATER_WORKER) == 5 && level == 5) {
            inv.setItem(6, AA6);
        }

        if (item.getEnchantmentLevel(Enchantment.WATER_WORKER) == 6 && level == 6) {
            inv.setItem(6, AA7);
        }

        // Respiration step n needs level n+1. For example, a helmet with Respiration 4 at step 3
        // is offered level 5 in slot 7.
        if (item.getEnchantmentLevel(Enchantment.OXYGEN) == 2 && level == 1) {
            inv.setItem(7, Resp3);
        }

        if (item.getEnchantmentLevel(Enchantment.OXYGEN) == 3 && level == 2) {
            inv.setItem(7, Resp4);
        }

        if (item.getEnchantmentLevel(Enchantment.OXYGEN) == 4 && level == 3) {
            inv.setItem(7, Resp5);
        }

        if (item.getEnchantmentLevel(Enchantment.OXYGEN) == 5 && level == 4) {
            inv.setItem(7, Resp6);
        }

        if (item.getEnchantmentLevel(Enchantment.OXYGEN) == 6 && level == 5) {
            inv.setItem(7, Resp7);
        }

        if (item.getEnchantmentLevel(Enchantment.OXYGEN) == 7 && level == 6) {
            inv.setItem(7, Resp8);
        }

        // Luck of the Sea step n needs level n+2. It is the last check that writes slot 3, so on a
        // match it replaces whatever any earlier slot 3 check put there.
        if (item.getEnchantmentLevel(Enchantment.LUCK) == 3 && level == 1) {
            inv.setItem(3, Luck4);
        }

        if (item.getEnchantmentLevel(Enchantment.LUCK) == 4 && level == 2) {
            inv.setItem(3, Luck5);
        }

        if (item.getEnchantmentLevel(Enchantment.LUCK) == 5 && level == 3) {
            inv.setItem(3, Luck6);
        }

        if (item.getEnchantmentLevel(Enchantment.LUCK) == 6 && level == 4) {
            inv.setItem(3, Luck7);
        }

        if (item.getEnchantmentLevel(Enchantment.LUCK) == 7 && level == 5) {
            inv.setItem(3, Luck8);
        }

        if (item.getEnchantmentLevel(Enchantment.LUCK) == 8 && level == 6) {
            inv.setItem(3, Luck9);
        }

        // Lure step n needs level n+2 and is the last check that writes slot 5. An item with
        // Thorns 4 and Lure 3 at step 1 shows Lure 4 there, not Thorns 5.
        if (item.getEnchantmentLevel(Enchantment.LURE) == 3 && level == 1) {
            inv.setItem(5, Lure4);
        }

        if (item.getEnchantmentLevel(Enchantment.LURE) == 4 && level == 2) {
            inv.setItem(5, Lure5);
        }

        if (item.getEnchantmentLevel(Enchantment.LURE) == 5 && level == 3) {
            inv.setItem(5, Lure6);
        }

        if (item.getEnchantmentLevel(Enchantment.LURE) == 6 && level == 4) {
            inv.setItem(5, Lure7);
        }

        if (item.getEnchantmentLevel(Enchantment.LURE) == 7 && level == 5) {
            inv.setItem(5, Lure8);
        }

        if (item.getEnchantmentLevel(Enchantment.LURE) == 8 && level == 6) {
            inv.setItem(5, Lure9);
        }
    }

    /**
     * Called when we need to show the Inventory to the Player {@code p}
     *
     * @param p        the Player who is opening this menu
     */
    public void show(Player p) {
        // Only opens the inventory filled by the constructor and rebuilds nothing. A change to the
        // item's enchantments after construction shows up only in a new EnchantmentInventory.
        p.openInventory(inv);
    }

}
