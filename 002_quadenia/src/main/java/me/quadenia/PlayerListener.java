/*
 * Lets a player raise one enchantment on a held sword by left-clicking a multi-block altar and
 * then picking from a menu. The interact handler reads the sword's current levels to choose a
 * tier. It then checks the blocks around and below the clicked block against that tier's pattern,
 * opens the matching menu, and records the clicked block and the sword for that player in two
 * maps. The inventory click handler reads those maps and applies the picked enchantment and level
 * to the item in hand. It then rebuilds the altar into a spent pattern chosen by the digit in the
 * menu title. The handlers share state only through those maps, so a pick does nothing unless the
 * interact handler stored an entry for that player first.
 */
package me.quadenia;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * One instance serves every player. The two maps are keyed by the Player object, so each player's
 * open menu, altar and sword are tracked apart from everyone else's.
 */
public class PlayerListener implements Listener {

    /**
     * Maps each player to the altar block they last left-clicked to open a menu. The click handler
     * reads it to find which structure to rebuild, and removes the entry when an upgrade is taken.
     * An entry for a menu closed without a pick stays until that player opens another menu.
     */
    public HashMap<Player, Block> altarBlocks = new HashMap<>();

    /**
     * Maps each player to the sword their menu was opened with, written beside altarBlocks.
     */
    private final HashMap<Player, ItemStack> upgradeItems = new HashMap<>();

    /**
     * Takes the plugin only to register with its server. Nothing from it is kept, and both
     * handlers run only after this registration.
     */
    public PlayerListener(EnchantmentUpgrade plugin) {
        // Registering this instance makes both @EventHandler methods receive events. Each
        // construction registers another listener, so one instance per plugin keeps each event
        // handled once.
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    /**
     * Gets its result by working outward from the clicked block. It keeps only left clicks on a
     * block with a sword in hand, then names every block the tier patterns might read, picks tiers
     * by the sword's enchantment levels, and checks that tier's blocks one by one. On a full match
     * it opens the menu and writes both maps. Any failed check returns from the whole method.
     */
    @EventHandler
    public void onClick(PlayerInteractEvent e) {
        // Right clicks and clicks on air end here, so C below is set by the event for every click
        // that goes on.
        if (e.getAction() != Action.LEFT_CLICK_BLOCK) return;
        if (e.getItem() == null) return;
        // An empty hand can come through as an AIR item rather than null, so both cases stop here.
        if (e.getItem().getType().equals(Material.AIR)) return;
        Player p = e.getPlayer();
        // The test is on the material name, lower-cased. For example DIAMOND_SWORD becomes
        // "diamond_sword" and passes, while DIAMOND_AXE stops here.
        if (!e.getItem().getType().toString().toLowerCase().contains("sword")) return;
        // C is the origin for every offset below. Each letter in a variable name is one step read
        // left to right, with D one block lower.
        Block C = e.getClickedBlock();//clicked Block
        // In Bukkit, NORTH is minus z, SOUTH plus z, EAST plus x and WEST minus x. With C at
        // (10,64,10), N is (10,64,9), S is (10,64,11), E is (11,64,10) and W is (9,64,10).
        Block N = C.getRelative(BlockFace.NORTH);//north block (N)
        Block S = C.getRelative(BlockFace.SOUTH);
        Block E = C.getRelative(BlockFace.EAST);
        Block W = C.getRelative(BlockFace.WEST);
        // Diagonal faces move on both axes at once. With C at (10,64,10), NW is (9,64,9) and SE is
        // (11,64,11).
        Block NW = C.getRelative(BlockFace.NORTH_WEST);
        Block NE = C.getRelative(BlockFace.NORTH_EAST);
        Block SW = C.getRelative(BlockFace.SOUTH_WEST);
        Block SE = C.getRelative(BlockFace.SOUTH_EAST);
        // The D layer repeats the 3x3 one block lower. With C at (10,64,10), D is (10,63,10) and
        // DNW, reached north then west, is (9,63,9).
        Block D = C.getRelative(BlockFace.DOWN);//down block (D)
        Block DN = D.getRelative(BlockFace.NORTH);
        Block DS = D.getRelative(BlockFace.SOUTH);
        Block DE = D.getRelative(BlockFace.EAST);
        Block DW = D.getRelative(BlockFace.WEST);
        Block DNW = DN.getRelative(BlockFace.WEST);
        Block DNE = DN.getRelative(BlockFace.EAST);
        Block DSW = DS.getRelative(BlockFace.WEST);
        Block DSE = DS.getRelative(BlockFace.EAST);
        // Each extra D is one more block down. DD is two below C, so with C at (10,64,10) it is
        // (10,62,10) and DDNE is (11,62,9).
        Block DD = D.getRelative(BlockFace.DOWN);
        Block DDN = DN.getRelative(BlockFace.DOWN);
        Block DDS = DS.getRelative(BlockFace.DOWN);
        Block DDE = DE.getRelative(BlockFace.DOWN);
        Block DDW = DW.getRelative(BlockFace.DOWN);
        Block DDNW = DNW.getRelative(BlockFace.DOWN);
        Block DDNE = DNE.getRelative(BlockFace.DOWN);
        Block DDSW = DSW.getRelative(BlockFace.DOWN);
        Block DDSE = DSE.getRelative(BlockFace.DOWN);
        // The 3x3 three layers below C. With C at (10,64,10), DDD is (10,61,10).
        Block DDD = DD.getRelative(BlockFace.DOWN);
        Block DDDN = DDN.getRelative(BlockFace.DOWN);
        Block DDDS = DDS.getRelative(BlockFace.DOWN);
        Block DDDE = DDE.getRelative(BlockFace.DOWN);
        Block DDDW = DDW.getRelative(BlockFace.DOWN);
        Block DDDNW = DDNW.getRelative(BlockFace.DOWN);
        Block DDDNE = DDNE.getRelative(BlockFace.DOWN);
        Block DDDSW = DDSW.getRelative(BlockFace.DOWN);
        Block DDDSE = DDSE.getRelative(BlockFace.DOWN);
        // The 3x3 four layers below C, with DDDD at (10,60,10) for C at (10,64,10). Only tier 6
        // reaches this deep.
        Block DDDD = DDD.getRelative(BlockFace.DOWN);
        Block DDDDN = DDDN.getRelative(BlockFace.DOWN);
        Block DDDDS = DDDS.getRelative(BlockFace.DOWN);
        Block DDDDE = DDDE.getRelative(BlockFace.DOWN);
        Block DDDDW = DDDW.getRelative(BlockFace.DOWN);
        Block DDDDNW = DDDNW.getRelative(BlockFace.DOWN);
        Block DDDDNE = DDDNE.getRelative(BlockFace.DOWN);
        Block DDDDSW = DDDSW.getRelative(BlockFace.DOWN);
        Block DDDDSE = DDDSE.getRelative(BlockFace.DOWN);
        // These sixteen names form the outer ring of a 5x5 square centred on C, two steps out on
        // at least one axis. With C at (10,64,10), NN is (10,64,8), NNE is (11,64,8) and NNEE is
        // (12,64,8).
        Block NN = N.getRelative(BlockFace.NORTH);//north 2 block (NN)
        Block SS = S.getRelative(BlockFace.SOUTH);
        Block NNE = NE.getRelative(BlockFace.NORTH);
        Block NNW = NW.getRelative(BlockFace.NORTH);
        Block SSE = SE.getRelative(BlockFace.SOUTH);
        Block SSW = SW.getRelative(BlockFace.SOUTH);
        Block NNEE = NNE.getRelative(BlockFace.EAST);
        Block NNWW = NNW.getRelative(BlockFace.WEST);
        Block SSEE = SSE.getRelative(BlockFace.EAST);
        Block SSWW = SSW.getRelative(BlockFace.WEST);
        Block EE = E.getRelative(BlockFace.EAST);
        Block WW = W.getRelative(BlockFace.WEST);
        Block EEN = EE.getRelative(BlockFace.NORTH);
        Block EES = EE.getRelative(BlockFace.SOUTH);
        Block WWN = WW.getRelative(BlockFace.NORTH);
        Block WWS = WW.getRelative(BlockFace.SOUTH);
        // The same 5x5 outer ring is named again for each lower layer, with D counting the drop.
        // DNN is (10,63,8) for C at (10,64,10).
        Block DNN = NN.getRelative(BlockFace.DOWN);
        Block DSS = SS.getRelative(BlockFace.DOWN);
        Block DNNE = NNE.getRelative(BlockFace.DOWN);
        Block DNNW = NNW.getRelative(BlockFace.DOWN);
        Block DSSE = SSE.getRelative(BlockFace.DOWN);
        Block DSSW = SSW.getRelative(BlockFace.DOWN);
        Block DNNEE = NNEE.getRelative(BlockFace.DOWN);
        Block DNNWW = NNWW.getRelative(BlockFace.DOWN);
        Block DSSEE = SSEE.getRelative(BlockFace.DOWN);
        Block DSSWW = SSWW.getRelative(BlockFace.DOWN);
        Block DEE = EE.getRelative(BlockFace.DOWN);
        Block DWW = WW.getRelative(BlockFace.DOWN);
        Block DEEN = EEN.getRelative(BlockFace.DOWN);
        Block DEES = EES.getRelative(BlockFace.DOWN);
        Block DWWN = WWN.getRelative(BlockFace.DOWN);
        Block DWWS = WWS.getRelative(BlockFace.DOWN);
        Block DDNN = DNN.getRelative(BlockFace.DOWN);
        Block DDSS = DSS.getRelative(BlockFace.DOWN);
        Block DDNNE = DNNE.getRelative(BlockFace.DOWN);
        Block DDNNW = DNNW.getRelative(BlockFace.DOWN);
        Block DDSSE = DSSE.getRelative(BlockFace.DOWN);
        Block DDSSW = DSSW.getRelative(BlockFace.DOWN);
        Block DDNNEE = DNNEE.getRelative(BlockFace.DOWN);
        Block DDNNWW = DNNWW.getRelative(BlockFace.DOWN);
        Block DDSSEE = DSSEE.getRelative(BlockFace.DOWN);
        Block DDSSWW = DSSWW.getRelative(BlockFace.DOWN);
        Block DDEE = DEE.getRelative(BlockFace.DOWN);
        Block DDWW = DWW.getRelative(BlockFace.DOWN);
        Block DDEEN = DEEN.getRelative(BlockFace.DOWN);
        Block DDEES = DEES.getRelative(BlockFace.DOWN);
        Block DDWWN = DWWN.getRelative(BlockFace.DOWN);
        Block DDWWS = DWWS.getRelative(BlockFace.DOWN);
        Block DDDNN = DDNN.getRelative(BlockFace.DOWN);
        Block DDDSS = DDSS.getRelative(BlockFace.DOWN);
        Block DDDNNE = DDNNE.getRelative(BlockFace.DOWN);
        Block DDDNNW = DDNNW.getRelative(BlockFace.DOWN);
        Block DDDSSE = DDSSE.getRelative(BlockFace.DOWN);
        Block DDDSSW = DDSSW.getRelative(BlockFace.DOWN);
        Block DDDNNEE = DDNNEE.getRelative(BlockFace.DOWN);
        Block DDDNNWW = DDNNWW.getRelative(BlockFace.DOWN);
        Block DDDSSEE = DDSSEE.getRelative(BlockFace.DOWN);
        Block DDDSSWW = DDSSWW.getRelative(BlockFace.DOWN);
        Block DDDEE = DDEE.getRelative(BlockFace.DOWN);
        Block DDDWW = DDWW.getRelative(BlockFace.DOWN);
        Block DDDEEN = DDEEN.getRelative(BlockFace.DOWN);
        Block DDDEES = DDEES.getRelative(BlockFace.DOWN);
        Block DDDWWN = DDWWN.getRelative(BlockFace.DOWN);
        Block DDDWWS = DDWWS.getRelative(BlockFace.DOWN);
        // The outer ring four layers below C. Tier 6 checks all sixteen of these for iron. With C
        // at (10,64,10), DDDDSSWW is (8,60,12).
        Block DDDDNN = DDDNN.getRelative(BlockFace.DOWN);
        Block DDDDSS = DDDSS.getRelative(BlockFace.DOWN);
        Block DDDDNNE = DDDNNE.getRelative(BlockFace.DOWN);
        Block DDDDNNW = DDDNNW.getRelative(BlockFace.DOWN);
        Block DDDDSSE = DDDSSE.getRelative(BlockFace.DOWN);
        Block DDDDSSW = DDDSSW.getRelative(BlockFace.DOWN);
        Block DDDDNNEE = DDDNNEE.getRelative(BlockFace.DOWN);
        Block DDDDNNWW = DDDNNWW.getRelative(BlockFace.DOWN);
        Block DDDDSSEE = DDDSSEE.getRelative(BlockFace.DOWN);
        Block DDDDSSWW = DDDSSWW.getRelative(BlockFace.DOWN);
        Block DDDDEE = DDDEE.getRelative(BlockFace.DOWN);
        Block DDDDWW = DDDWW.getRelative(BlockFace.DOWN);
        Block DDDDEEN = DDDEEN.getRelative(BlockFace.DOWN);
        Block DDDDEES = DDDEES.getRelative(BlockFace.DOWN);
        Block DDDDWWN = DDDWWN.getRelative(BlockFace.DOWN);
        Block DDDDWWS = DDDWWS.getRelative(BlockFace.DOWN);

        // Outer gate: the sword must carry at least one of the seven enchantments that have a tier
        // below. Without any of them no tier is tried.
        if (e.getItem().getItemMeta().hasEnchant(Enchantment.DAMAGE_ALL) || e.getItem().getItemMeta().hasEnchant(Enchantment.DURABILITY) || e.getItem().getItemMeta().hasEnchant(Enchantment.FIRE_ASPECT) || e.getItem().getItemMeta().hasEnchant(Enchantment.KNOCKBACK) || e.getItem().getItemMeta().hasEnchant(Enchantment.DAMAGE_ARTHROPODS) || e.getItem().getItemMeta().hasEnchant(Enchantment.DAMAGE_UNDEAD) || e.getItem().getItemMeta().hasEnchant(Enchantment.LOOT_BONUS_MOBS)) {
            // Tier 1 gate. getEnchantLevel gives 0 for an enchantment the item lacks, so one
            // listed level is enough. For example a sword with only Sharpness 4 passes, and one
            // with Sharpness 3 and Unbreaking 3 passes through Unbreaking.
            if (e.getItem().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL) == 4 || e.getItem().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ARTHROPODS) == 4 || e.getItem().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_UNDEAD) == 4 || e.getItem().getItemMeta().getEnchantLevel(Enchantment.DURABILITY) == 3 || e.getItem().getItemMeta().getEnchantLevel(Enchantment.KNOCKBACK) == 2 || e.getItem().getItemMeta().getEnchantLevel(Enchantment.FIRE_ASPECT) == 1 || e.getItem().getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_MOBS) == 2) {
                // Tier 1 altar: a flat 3x3 at the clicked level, with a diamond centre, a gold
                // cross and iron corners. Blocks above or below are not read.
                if (C.getType().equals(Material.DIAMOND_BLOCK)) {
                    if (!N.getType().equals(Material.GOLD_BLOCK)) return;
                    if (!S.getType().equals(Material.GOLD_BLOCK)) return;
                    if (!E.getType().equals(Material.GOLD_BLOCK)) return;
                    if (!W.getType().equals(Material.GOLD_BLOCK)) return;
                    if (!NW.getType().equals(Material.IRON_BLOCK)) return;
                    if (!NE.getType().equals(Material.IRON_BLOCK)) return;
                    if (!SW.getType().equals(Material.IRON_BLOCK)) return;
                    if (!SE.getType().equals(Material.IRON_BLOCK)) return;
                    // The menu gets the player, a title and the held sword. The click handler
                    // later reads "Sword Upgrade" and the tier digit from this title, so both
                    // parts must stay.
                    EnchantmentInventory ei = new EnchantmentInventory(p, "Sword Upgrade Tier 1", e.getItem());
                    ei.show(p);
                    // Both maps are written after the menu is shown, and a later menu for the same
                    // player overwrites both entries.
                    altarBlocks.put(e.getPlayer(), e.getClickedBlock());
                    upgradeItems.put(e.getPlayer(), e.getItem());
                }
            }
            // Tier 2 gate: each tier 1 level plus one. The gates are separate ifs, not else-ifs,
            // so one sword can pass several of them. The centre block type then decides which
            // pattern is read.
            if (e.getItem().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL) == 5 || e.getItem().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ARTHROPODS) == 5 || e.getItem().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_UNDEAD) == 5 || e.getItem().getItemMeta().getEnchantLevel(Enchantment.DURABILITY) == 4 || e.getItem().getItemMeta().getEnchantLevel(Enchantment.KNOCKBACK) == 3 || e.getItem().getItemMeta().getEnchantLevel(Enchantment.FIRE_ASPECT) == 2 || e.getItem().getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_MOBS) == 3) {
                // Tier 2 altar: torches on the cross at the clicked level with corners unchecked,
                // and one layer down the tier 1 layout of diamond centre, gold cross and iron
                // corners. A failed check here returns at once. So a sword that also passes the
                // tier 3 gate, clicked on a tier 3 altar, never reaches the tier 3 checks.
                if (C.getType().equals(Material.OBSIDIAN)) {
                    if (!N.getType().equals(Material.TORCH)) return;
                    if (!S.getType().equals(Material.TORCH)) return;
                    if (!E.getType().equals(Material.TORCH)) return;
                    if (!W.getType().equals(Material.TORCH)) return;
                    if (!D.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!DN.getType().equals(Material.GOLD_BLOCK)) return;
                    if (!DS.getType().equals(Material.GOLD_BLOCK)) return;
                    if (!DE.getType().equals(Material.GOLD_BLOCK)) return;
                    if (!DW.getType().equals(Material.GOLD_BLOCK)) return;
                    if (!DNW.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DNE.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DSW.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DSE.getType().equals(Material.IRON_BLOCK)) return;
                    EnchantmentInventory ei = new EnchantmentInventory(p, "Sword Upgrade Tier 2", e.getItem());
                    ei.show(p);
                    altarBlocks.put(e.getPlayer(), e.getClickedBlock());
                    upgradeItems.put(e.getPlayer(), e.getItem());
                }
            }
            // Tier 3 gate. Unbreaking has no entry here, so a sword whose only qualifying
            // enchantment is Unbreaking 5 opens no tier at all.
            if (e.getItem().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL) == 6 || e.getItem().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ARTHROPODS) == 6 || e.getItem().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_UNDEAD) == 6 || e.getItem().getItemMeta().getEnchantLevel(Enchantment.KNOCKBACK) == 4 || e.getItem().getItemMeta().getEnchantLevel(Enchantment.FIRE_ASPECT) == 3 || e.getItem().getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_MOBS) == 4) {
                // Tier 3 altar: at the clicked level a diamond cross with torches on the corners,
                // and one layer down a gold centre with iron on all eight surrounding blocks.
                if (C.getType().equals(Material.OBSIDIAN)) {
                    if (!N.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!S.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!E.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!W.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!NW.getType().equals(Material.TORCH)) return;
                    if (!NE.getType().equals(Material.TORCH)) return;
                    if (!SW.getType().equals(Material.TORCH)) return;
                    if (!SE.getType().equals(Material.TORCH)) return;
                    if (!D.getType().equals(Material.GOLD_BLOCK)) return;
                    if (!DN.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DS.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DE.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DW.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DNW.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DNE.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DSW.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DSE.getType().equals(Material.IRON_BLOCK)) return;
                    EnchantmentInventory ei = new EnchantmentInventory(p, "Sword Upgrade Tier 3", e.getItem());
                    ei.show(p);
                    altarBlocks.put(e.getPlayer(), e.getClickedBlock());
                    upgradeItems.put(e.getPlayer(), e.getItem());
                }
            }
            // From tier 4 on, only Sharpness is read. A sword with Smite 7 or Bane of Arthropods 7
            // opens no tier 4 menu.
            if (e.getItem().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL) == 7) {
                // Tier 4 altar, clicked on lapis with its neighbours unchecked. One layer down is
                // an emerald centre with a diamond cross and corners unchecked. Two down is a
                // diamond centre, obsidian cross and iron corners.
                if (C.getType().equals(Material.LAPIS_BLOCK)) {
                    if (!D.getType().equals(Material.EMERALD_BLOCK)) return;
                    if (!DN.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!DS.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!DE.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!DW.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!DD.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!DDN.getType().equals(Material.OBSIDIAN)) return;
                    if (!DDS.getType().equals(Material.OBSIDIAN)) return;
                    if (!DDE.getType().equals(Material.OBSIDIAN)) return;
                    if (!DDW.getType().equals(Material.OBSIDIAN)) return;
                    if (!DDNW.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DDNE.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DDSW.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DDSE.getType().equals(Material.IRON_BLOCK)) return;
                    EnchantmentInventory ei = new EnchantmentInventory(p, "Sword Upgrade Tier 4", e.getItem());
                    ei.show(p);
                    altarBlocks.put(e.getPlayer(), e.getClickedBlock());
                    upgradeItems.put(e.getPlayer(), e.getItem());
                }
            }
            // Tier 5 gate: Sharpness exactly 8, so levels 9 and up skip this tier.
            if (e.getItem().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL) == 8) {
                // Tier 5 altar, clicked on a bookshelf. One down is lapis with a torch cross. Two
                // down is emerald with a redstone cross and corners unchecked. Three down is an
                // emerald centre, obsidian cross and diamond corners.
                if (C.getType().equals(Material.BOOKSHELF)) {
                    if (!D.getType().equals(Material.LAPIS_BLOCK)) return;
                    if (!DN.getType().equals(Material.TORCH)) return;
                    if (!DS.getType().equals(Material.TORCH)) return;
                    if (!DE.getType().equals(Material.TORCH)) return;
                    if (!DW.getType().equals(Material.TORCH)) return;
                    if (!DD.getType().equals(Material.EMERALD_BLOCK)) return;
                    if (!DDN.getType().equals(Material.REDSTONE_BLOCK)) return;
                    if (!DDS.getType().equals(Material.REDSTONE_BLOCK)) return;
                    if (!DDE.getType().equals(Material.REDSTONE_BLOCK)) return;
                    if (!DDW.getType().equals(Material.REDSTONE_BLOCK)) return;
                    if (!DDDNW.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!DDDNE.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!DDDSW.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!DDDSE.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!DDDN.getType().equals(Material.OBSIDIAN)) return;
                    if (!DDDS.getType().equals(Material.OBSIDIAN)) return;
                    if (!DDDE.getType().equals(Material.OBSIDIAN)) return;
                    if (!DDDW.getType().equals(Material.OBSIDIAN)) return;
                    if (!DDD.getType().equals(Material.EMERALD_BLOCK)) return;
                    EnchantmentInventory ei = new EnchantmentInventory(p, "Sword Upgrade Tier 5", e.getItem());
                    ei.show(p);
                    altarBlocks.put(e.getPlayer(), e.getClickedBlock());
                    upgradeItems.put(e.getPlayer(), e.getItem());
                }
            }
            // Tier 6 gate: level 9 of any of the three damage enchantments.
            if (e.getItem().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL) == 9 || e.getItem().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ARTHROPODS) == 9 || e.getItem().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_UNDEAD) == 9) {
                // Tier 6 altar, clicked on an enchanting table. Going down, the layers are:
                // emerald with a slab cross; emerald with a fire cross and torch corners; redstone
                // with a netherrack cross and obsidian corners.
                if (C.getType().equals(Material.ENCHANTMENT_TABLE)) {
                    if (!D.getType().equals(Material.EMERALD_BLOCK)) return;
                    if (!DN.getType().equals(Material.STEP)) return;
                    if (!DS.getType().equals(Material.STEP)) return;
                    if (!DE.getType().equals(Material.STEP)) return;
                    if (!DW.getType().equals(Material.STEP)) return;
                    if (!DD.getType().equals(Material.EMERALD_BLOCK)) return;
                    if (!DDN.getType().equals(Material.FIRE)) return;
                    if (!DDS.getType().equals(Material.FIRE)) return;
                    if (!DDE.getType().equals(Material.FIRE)) return;
                    if (!DDW.getType().equals(Material.FIRE)) return;
                    if (!DDNW.getType().equals(Material.TORCH)) return;
                    if (!DDNE.getType().equals(Material.TORCH)) return;
                    if (!DDSW.getType().equals(Material.TORCH)) return;
                    if (!DDSE.getType().equals(Material.TORCH)) return;
                    if (!DDDNW.getType().equals(Material.OBSIDIAN)) return;
                    if (!DDDNE.getType().equals(Material.OBSIDIAN)) return;
                    if (!DDDSW.getType().equals(Material.OBSIDIAN)) return;
                    if (!DDDSE.getType().equals(Material.OBSIDIAN)) return;
                    if (!DDDN.getType().equals(Material.NETHERRACK)) return;
                    if (!DDDS.getType().equals(Material.NETHERRACK)) return;
                    if (!DDDE.getType().equals(Material.NETHERRACK)) return;
                    if (!DDDW.getType().equals(Material.NETHERRACK)) return;
                    if (!DDD.getType().equals(Material.REDSTONE_BLOCK)) return;
                    // The base layer, four below C, is a full 5x5. It has an emerald centre, a
                    // ring of eight diamond blocks and the sixteen-block iron ring from the checks
                    // below, giving 49 checked blocks in all with the table.
                    if (!DDDD.getType().equals(Material.EMERALD_BLOCK)) return;
                    if (!DDDDN.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!DDDDS.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!DDDDE.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!DDDDW.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!DDDDNW.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!DDDDNE.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!DDDDSW.getType().equals(Material.DIAMOND_BLOCK)) return;
                    if (!DDDDSE.getType().equals(Material.DIAMOND_BLOCK)) return;
                    // The sixteen outer-ring checks run in this order, but every one must match
                    // and any can end the method.
                    if (!DDDDNN.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DDDDSS.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DDDDWW.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DDDDEE.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DDDDNNE.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DDDDNNW.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DDDDSSE.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DDDDSSW.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DDDDWWN.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DDDDWWS.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DDDDEEN.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DDDDEES.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DDDDNNEE.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DDDDNNWW.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DDDDSSEE.getType().equals(Material.IRON_BLOCK)) return;
                    if (!DDDDSSWW.getType().equals(Material.IRON_BLOCK)) return;
                    EnchantmentInventory ei = new EnchantmentInventory(p, "Sword Upgrade Tier 6", e.getItem());
                    ei.show(p);
                    altarBlocks.put(e.getPlayer(), e.getClickedBlock());
                    upgradeItems.put(e.getPlayer(), e.getItem());
                }
            }
        }
    }

    /**
     * Handles a pick in a tier menu. It parses the enchantment from the item's display name and
     * the level from its lore, then applies both to the item in hand. It clears this player's map
     * entries and rebuilds the stored altar according to the title's digit.
     */
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // Any open inventory whose name contains this text is handled here, not only menus opened
        // by this class, but only for a player with an altar stored.
        if (e.getInventory().getName().contains("Sword Upgrade")) {
            // The lookup uses the clicking entity as the key. It finds an entry only if the
            // interact handler stored one for this player and no pick has consumed it since.
            if (!altarBlocks.containsKey(e.getWhoClicked())) return;
            // Clicks outside the window, in the player's own inventory below the menu and on items
            // without a display name return before the event is cancelled. Those clicks go through
            // as normal inventory clicks.
            if (e.getSlotType() == InventoryType.SlotType.OUTSIDE) return;
            // Raw slots count the menu first. For a 27-slot menu, raw slots 0 to 26 are the menu
            // and 27 onward are the player's inventory.
            if (e.getRawSlot() >= e.getInventory().getSize()) return;
            if (!e.getCurrentItem().hasItemMeta()) return;
            if (e.getCurrentItem().getItemMeta().getDisplayName() == null) return;

            // Cancelled before any further test, so a menu item with a display name is never taken
            // out, even when the pick then turns out invalid.
            e.setCancelled(true);
            // ench stays null until a display-name keyword below matches.
            Enchantment ench = null;
            // The map key and every call below that needs a Player go through this cast of the
            // clicking entity.
            Player p = (Player) e.getWhoClicked();
            String displayName = e.getCurrentItem().getItemMeta().getDisplayName();
            // The lore list is turned into one string, with brackets and commas between lines,
            // before digits are pulled out.
            String lore = e.getCurrentItem().getItemMeta().getLore().toString();
            // Every non-digit is stripped and the rest parsed as one number. A lore of one line
            // "Level 7" prints as "[Level 7]" and gives 7. Two lines "Tier 2" and "Level 7" give
            // 27, because the digits are joined. A lore with no digits makes parseInt throw
            // NumberFormatException.
            int level = Integer.parseInt(lore.replaceAll("[\\D]", ""));

            // The keyword tests are separate ifs run in order, so when a name holds two keywords
            // the later test wins. For example "Sharpness Knockback" sets Knockback.
            if (displayName.contains("Sharpness")) {
                ench = Enchantment.DAMAGE_ALL;
            }

            if (displayName.contains("Arthropods")) {
                ench = Enchantment.DAMAGE_ARTHROPODS;
            }

            if (displayName.contains("Smite")) {
                ench = Enchantment.DAMAGE_UNDEAD;
            }

            if (displayName.contains("Unbreaking")) {
                ench = Enchantment.DURABILITY;
            }

            if (displayName.contains("Looting")) {
                ench = Enchantment.LOOT_BONUS_MOBS;
            }

            if (displayName.contains("Fire Aspect")) {
                ench = Enchantment.FIRE_ASPECT;
            }

            // Last test, so Knockback overrides any keyword matched above in the same name.
            if (displayName.contains("Knockback")) {
                ench = Enchantment.KNOCKBACK;
            }

            // A name with none of the keywords is no upgrade.
            if (ench == null) return;
            // This works on what the player holds when they click, and only while that is still the
            // sword the menu was opened with. The old level is removed first, then the parsed level
            // is added.
            if (!p.getItemInHand().equals(upgradeItems.get(p))) return;
            // Removing first means the parsed level replaces the old one outright rather than
            // being combined with it.
            p.getItemInHand().removeEnchantment(ench);
            // addUnsafeEnchantment skips the level limits, so levels past the normal maximum, such
            // as Sharpness 9, are stored as parsed.
            p.getItemInHand().addUnsafeEnchantment(ench, level);
            // The menu closes before the map entries are removed. The rebuild below runs after it,
            // using the block taken from the map.
            p.closeInventory();

            // The lookup uses the clicking entity as the key. It finds the block stored when this
            // same player opened the menu, and removes it, so the closed menu takes no second pick.
            Block C = altarBlocks.remove(e.getWhoClicked());//clicked Block
            // Removed along with the altar entry, so this player's next menu needs a fresh left
            // click on an altar.
            upgradeItems.remove(p);

            // The same offsets as in the interact handler, taken from the stored block rather than
            // the player's position. The blocks are not checked again here, so whatever stands at
            // these places is overwritten.
            Block N = C.getRelative(BlockFace.NORTH);//north block (N)
            Block S = C.getRelative(BlockFace.SOUTH);
            Block E = C.getRelative(BlockFace.EAST);
            Block W = C.getRelative(BlockFace.WEST);
            Block NW = C.getRelative(BlockFace.NORTH_WEST);
            Block NE = C.getRelative(BlockFace.NORTH_EAST);
            Block SW = C.getRelative(BlockFace.SOUTH_WEST);
            Block SE = C.getRelative(BlockFace.SOUTH_EAST);
            Block D = C.getRelative(BlockFace.DOWN);//down block (D)
            Block DN = D.getRelative(BlockFace.NORTH);
            Block DS = D.getRelative(BlockFace.SOUTH);
            Block DE = D.getRelative(BlockFace.EAST);
            Block DW = D.getRelative(BlockFace.WEST);
            Block DNW = DN.getRelative(BlockFace.WEST);
            Block DNE = DN.getRelative(BlockFace.EAST);
            Block DSW = DS.getRelative(BlockFace.WEST);
            Block DSE = DS.getRelative(BlockFace.EAST);
            Block DD = D.getRelative(BlockFace.DOWN);
            Block DDN = DN.getRelative(BlockFace.DOWN);
            Block DDS = DS.getRelative(BlockFace.DOWN);
            Block DDE = DE.getRelative(BlockFace.DOWN);
            Block DDW = DW.getRelative(BlockFace.DOWN);
            Block DDNW = DNW.getRelative(BlockFace.DOWN);
            Block DDNE = DNE.getRelative(BlockFace.DOWN);
            Block DDSW = DSW.getRelative(BlockFace.DOWN);
            Block DDSE = DSE.getRelative(BlockFace.DOWN);
            Block DDD = DD.getRelative(BlockFace.DOWN);
            Block DDDN = DDN.getRelative(BlockFace.DOWN);
            Block DDDS = DDS.getRelative(BlockFace.DOWN);
            Block DDDE = DDE.getRelative(BlockFace.DOWN);
            Block DDDW = DDW.getRelative(BlockFace.DOWN);
            Block DDDNW = DDNW.getRelative(BlockFace.DOWN);
            Block DDDNE = DDNE.getRelative(BlockFace.DOWN);
            Block DDDSW = DDSW.getRelative(BlockFace.DOWN);
            Block DDDSE = DDSE.getRelative(BlockFace.DOWN);
            Block DDDD = DDD.getRelative(BlockFace.DOWN);
            Block DDDDN = DDDN.getRelative(BlockFace.DOWN);
            Block DDDDS = DDDS.getRelative(BlockFace.DOWN);
            Block DDDDE = DDDE.getRelative(BlockFace.DOWN);
            Block DDDDW = DDDW.getRelative(BlockFace.DOWN);
            Block DDDDNW = DDDNW.getRelative(BlockFace.DOWN);
            Block DDDDNE = DDDNE.getRelative(BlockFace.DOWN);
            Block DDDDSW = DDDSW.getRelative(BlockFace.DOWN);
            Block DDDDSE = DDDSE.getRelative(BlockFace.DOWN);
            Block NN = N.getRelative(BlockFace.NORTH);//north 2 block (NN)
            Block SS = S.getRelative(BlockFace.SOUTH);
            Block NNE = NE.getRelative(BlockFace.NORTH);
            Block NNW = NW.getRelative(BlockFace.NORTH);
            Block SSE = SE.getRelative(BlockFace.SOUTH);
            Block SSW = SW.getRelative(BlockFace.SOUTH);
            Block NNEE = NNE.getRelative(BlockFace.EAST);
            Block NNWW = NNW.getRelative(BlockFace.WEST);
            Block SSEE = SSE.getRelative(BlockFace.EAST);
            Block SSWW = SSW.getRelative(BlockFace.WEST);
            Block EE = E.getRelative(BlockFace.EAST);
            Block WW = W.getRelative(BlockFace.WEST);
            Block EEN = EE.getRelative(BlockFace.NORTH);
            Block EES = EE.getRelative(BlockFace.SOUTH);
            Block WWN = WW.getRelative(BlockFace.NORTH);
            Block WWS = WW.getRelative(BlockFace.SOUTH);
            Block DNN = NN.getRelative(BlockFace.DOWN);
            Block DSS = SS.getRelative(BlockFace.DOWN);
            Block DNNE = NNE.getRelative(BlockFace.DOWN);
            Block DNNW = NNW.getRelative(BlockFace.DOWN);
            Block DSSE = SSE.getRelative(BlockFace.DOWN);
            Block DSSW = SSW.getRelative(BlockFace.DOWN);
            Block DNNEE = NNEE.getRelative(BlockFace.DOWN);
            Block DNNWW = NNWW.getRelative(BlockFace.DOWN);
            Block DSSEE = SSEE.getRelative(BlockFace.DOWN);
            Block DSSWW = SSWW.getRelative(BlockFace.DOWN);
            Block DEE = EE.getRelative(BlockFace.DOWN);
            Block DWW = WW.getRelative(BlockFace.DOWN);
            Block DEEN = EEN.getRelative(BlockFace.DOWN);
            Block DEES = EES.getRelative(BlockFace.DOWN);
            Block DWWN = WWN.getRelative(BlockFace.DOWN);
            Block DWWS = WWS.getRelative(BlockFace.DOWN);
            Block DDNN = DNN.getRelative(BlockFace.DOWN);
            Block DDSS = DSS.getRelative(BlockFace.DOWN);
            Block DDNNE = DNNE.getRelative(BlockFace.DOWN);
            Block DDNNW = DNNW.getRelative(BlockFace.DOWN);
            Block DDSSE = DSSE.getRelative(BlockFace.DOWN);
            Block DDSSW = DSSW.getRelative(BlockFace.DOWN);
            Block DDNNEE = DNNEE.getRelative(BlockFace.DOWN);
            Block DDNNWW = DNNWW.getRelative(BlockFace.DOWN);
            Block DDSSEE = DSSEE.getRelative(BlockFace.DOWN);
            Block DDSSWW = DSSWW.getRelative(BlockFace.DOWN);
            Block DDEE = DEE.getRelative(BlockFace.DOWN);
            Block DDWW = DWW.getRelative(BlockFace.DOWN);
            Block DDEEN = DEEN.getRelative(BlockFace.DOWN);
            Block DDEES = DEES.getRelative(BlockFace.DOWN);
            Block DDWWN = DWWN.getRelative(BlockFace.DOWN);
            Block DDWWS = DWWS.getRelative(BlockFace.DOWN);
            Block DDDNN = DDNN.getRelative(BlockFace.DOWN);
            Block DDDSS = DDSS.getRelative(BlockFace.DOWN);
            Block DDDNNE = DDNNE.getRelative(BlockFace.DOWN);
            Block DDDNNW = DDNNW.getRelative(BlockFace.DOWN);
            Block DDDSSE = DDSSE.getRelative(BlockFace.DOWN);
            Block DDDSSW = DDSSW.getRelative(BlockFace.DOWN);
            Block DDDNNEE = DDNNEE.getRelative(BlockFace.DOWN);
            Block DDDNNWW = DDNNWW.getRelative(BlockFace.DOWN);
            Block DDDSSEE = DDSSEE.getRelative(BlockFace.DOWN);
            Block DDDSSWW = DDSSWW.getRelative(BlockFace.DOWN);
            Block DDDEE = DDEE.getRelative(BlockFace.DOWN);
            Block DDDWW = DDWW.getRelative(BlockFace.DOWN);
            Block DDDEEN = DDEEN.getRelative(BlockFace.DOWN);
            Block DDDEES = DDEES.getRelative(BlockFace.DOWN);
            Block DDDWWN = DDWWN.getRelative(BlockFace.DOWN);
            Block DDDWWS = DDWWS.getRelative(BlockFace.DOWN);
            Block DDDDNN = DDDNN.getRelative(BlockFace.DOWN);
            Block DDDDSS = DDDSS.getRelative(BlockFace.DOWN);
            Block DDDDNNE = DDDNNE.getRelative(BlockFace.DOWN);
            Block DDDDNNW = DDDNNW.getRelative(BlockFace.DOWN);
            Block DDDDSSE = DDDSSE.getRelative(BlockFace.DOWN);
            Block DDDDSSW = DDDSSW.getRelative(BlockFace.DOWN);
            Block DDDDNNEE = DDDNNEE.getRelative(BlockFace.DOWN);
            Block DDDDNNWW = DDDNNWW.getRelative(BlockFace.DOWN);
            Block DDDDSSEE = DDDSSEE.getRelative(BlockFace.DOWN);
            Block DDDDSSWW = DDDSSWW.getRelative(BlockFace.DOWN);
            Block DDDDEE = DDDEE.getRelative(BlockFace.DOWN);
            Block DDDDWW = DDDWW.getRelative(BlockFace.DOWN);
            Block DDDDEEN = DDDEEN.getRelative(BlockFace.DOWN);
            Block DDDDEES = DDDEES.getRelative(BlockFace.DOWN);
            Block DDDDWWN = DDDWWN.getRelative(BlockFace.DOWN);
            Block DDDDWWS = DDDWWS.getRelative(BlockFace.DOWN);

            // The rebuild is chosen by digits in the menu title, one if per digit with no else.
            // Each title built by the interact handler holds exactly one digit from 1 to 6, so one
            // branch runs for those titles.
            if (e.getInventory().getName().contains("1")) {
                // Each branch plays an explosion sound and a lightning effect at the altar.
                // strikeLightningEffect is visual only and does no damage.
                C.getWorld().playSound(C.getLocation(), Sound.EXPLODE, 1.0F, 3.0F);
                C.getWorld().strikeLightningEffect(C.getLocation());
                // Spent tier 1: mossy centre, cobblestone cross and coal corners replace the
                // diamond, gold and iron. The altar no longer matches tier 1 until it is rebuilt.
                C.setType(Material.MOSSY_COBBLESTONE);
                N.setType(Material.COBBLESTONE);
                S.setType(Material.COBBLESTONE);
                E.setType(Material.COBBLESTONE);
                W.setType(Material.COBBLESTONE);
                NW.setType(Material.COAL_BLOCK);
                NE.setType(Material.COAL_BLOCK);
                SW.setType(Material.COAL_BLOCK);
                SE.setType(Material.COAL_BLOCK);
                p.sendMessage(ChatColor.RED + "You begin to feel stronger...");
            }

            if (e.getInventory().getName().contains("2")) {
                C.getWorld().playSound(C.getLocation(), Sound.EXPLODE, 1.0F, 3.0F);
                C.getWorld().strikeLightningEffect(C.getLocation());
                // Spent tier 2: netherrack centre with redstone torches where the torches stood.
                // The lower layer turns into mossy centre, cobblestone cross and coal corners.
                C.setType(Material.NETHERRACK);
                N.setType(Material.REDSTONE_TORCH_ON);
                S.setType(Material.REDSTONE_TORCH_ON);
                E.setType(Material.REDSTONE_TORCH_ON);
                W.setType(Material.REDSTONE_TORCH_ON);
                D.setType(Material.MOSSY_COBBLESTONE);//down block (D)
                DN.setType(Material.COBBLESTONE);
                DS.setType(Material.COBBLESTONE);
                DE.setType(Material.COBBLESTONE);
                DW.setType(Material.COBBLESTONE);
                DNW.setType(Material.COAL_BLOCK);
                DNE.setType(Material.COAL_BLOCK);
                DSW.setType(Material.COAL_BLOCK);
                DSE.setType(Material.COAL_BLOCK);
                p.sendMessage(ChatColor.RED + "Your sword begins to glow...");
            }

            if (e.getInventory().getName().contains("3")) {
                C.getWorld().playSound(C.getLocation(), Sound.EXPLODE, 1.0F, 3.0F);
                C.getWorld().strikeLightningEffect(C.getLocation());
                // Spent tier 3: netherrack centre, mossy cross and redstone torches on the
                // corners. The lower layer becomes a cobblestone centre with coal on all eight
                // surrounding blocks.
                C.setType(Material.NETHERRACK);
                N.setType(Material.MOSSY_COBBLESTONE);
                S.setType(Material.MOSSY_COBBLESTONE);
                E.setType(Material.MOSSY_COBBLESTONE);
                W.setType(Material.MOSSY_COBBLESTONE);
                NW.setType(Material.REDSTONE_TORCH_ON);
                NE.setType(Material.REDSTONE_TORCH_ON);
                SW.setType(Material.REDSTONE_TORCH_ON);
                SE.setType(Material.REDSTONE_TORCH_ON);
                D.setType(Material.COBBLESTONE);//down block (D)
                DN.setType(Material.COAL_BLOCK);
                DS.setType(Material.COAL_BLOCK);
                DE.setType(Material.COAL_BLOCK);
                DW.setType(Material.COAL_BLOCK);
                DNW.setType(Material.COAL_BLOCK);
                DSW.setType(Material.COAL_BLOCK);
                DNE.setType(Material.COAL_BLOCK);
                DSE.setType(Material.COAL_BLOCK);
                p.sendMessage(ChatColor.RED + "You begin to feel power course through your veins...");
            }

            if (e.getInventory().getName().contains("4")) {
                C.getWorld().playSound(C.getLocation(), Sound.EXPLODE, 1.0F, 3.0F);
                C.getWorld().strikeLightningEffect(C.getLocation());
                // Spent tier 4: soul sand on top, iron centre with a mossy cross one down, and two
                // down a mossy centre with a netherrack cross and coal corners. The unchecked
                // corners of the first lower layer are left as they are.
                C.setType(Material.SOUL_SAND);
                D.setType(Material.IRON_BLOCK);
                DN.setType(Material.MOSSY_COBBLESTONE);
                DS.setType(Material.MOSSY_COBBLESTONE);
                DE.setType(Material.MOSSY_COBBLESTONE);
                DW.setType(Material.MOSSY_COBBLESTONE);
                DD.setType(Material.MOSSY_COBBLESTONE);
                DDN.setType(Material.NETHERRACK);
                DDS.setType(Material.NETHERRACK);
                DDE.setType(Material.NETHERRACK);
                DDW.setType(Material.NETHERRACK);
                DDNE.setType(Material.COAL_BLOCK);
                DDSE.setType(Material.COAL_BLOCK);
                DDNW.setType(Material.COAL_BLOCK);
                DDSW.setType(Material.COAL_BLOCK);
                p.sendMessage(ChatColor.RED + "Your urge to kill increases all the more...");
            }

            if (e.getInventory().getName().contains("5")) {
                C.getWorld().playSound(C.getLocation(), Sound.EXPLODE, 1.0F, 3.0F);
                C.getWorld().strikeLightningEffect(C.getLocation());
                // Spent tier 5: soul sand with redstone torches one down, iron with a stone cross
                // two down, and three down iron with a netherrack cross and mossy corners.
                D.setType(Material.SOUL_SAND);
                DN.setType(Material.REDSTONE_TORCH_ON);
                DS.setType(Material.REDSTONE_TORCH_ON);
                DE.setType(Material.REDSTONE_TORCH_ON);
                DW.setType(Material.REDSTONE_TORCH_ON);
                DD.setType(Material.IRON_BLOCK);
                DDN.setType(Material.STONE);
                DDS.setType(Material.STONE);
                DDE.setType(Material.STONE);
                DDW.setType(Material.STONE);
                DDDNE.setType(Material.MOSSY_COBBLESTONE);
                DDDSE.setType(Material.MOSSY_COBBLESTONE);
                DDDNW.setType(Material.MOSSY_COBBLESTONE);
                DDDSW.setType(Material.MOSSY_COBBLESTONE);
                DDD.setType(Material.IRON_BLOCK);
                DDDN.setType(Material.NETHERRACK);
                DDDS.setType(Material.NETHERRACK);
                DDDE.setType(Material.NETHERRACK);
                DDDW.setType(Material.NETHERRACK);
                // The clicked block is turned to wood after the lower layers, replacing the
                // bookshelf.
                C.setType(Material.WOOD);
                p.sendMessage(ChatColor.RED + "Your sword's strength makes the mobs run and hide...");
            }

            if (e.getInventory().getName().contains("6")) {
                C.getWorld().playSound(C.getLocation(), Sound.EXPLODE, 1.0F, 3.0F);
                C.getWorld().strikeLightningEffect(C.getLocation());
                // Tier 6 adds a second sound, louder and higher than the explosion.
                C.getWorld().playSound(C.getLocation(), Sound.ENDERDRAGON_DEATH, 2.0F, 2.0F);
                C.setType(Material.GLOWSTONE);
                // The emerald and slab blocks of the top two lower layers become air, opening the
                // column above the fire cross that is set next.
                D.setType(Material.AIR);
                DN.setType(Material.AIR);
                DS.setType(Material.AIR);
                DE.setType(Material.AIR);
                DW.setType(Material.AIR);
                DD.setType(Material.AIR);
                DDN.setType(Material.FIRE);
                DDS.setType(Material.FIRE);
                DDE.setType(Material.FIRE);
                DDW.setType(Material.FIRE);
                DDNW.setType(Material.REDSTONE_TORCH_ON);
                DDNE.setType(Material.REDSTONE_TORCH_ON);
                DDSW.setType(Material.REDSTONE_TORCH_ON);
                DDSE.setType(Material.REDSTONE_TORCH_ON);
                DDDNW.setType(Material.COAL_BLOCK);
                DDDNE.setType(Material.COAL_BLOCK);
                DDDSW.setType(Material.COAL_BLOCK);
                DDDSE.setType(Material.COAL_BLOCK);
                DDDN.setType(Material.NETHERRACK);
                DDDS.setType(Material.NETHERRACK);
                DDDE.setType(Material.NETHERRACK);
                DDDW.setType(Material.NETHERRACK);
                // Lava replaces the redstone centre three layers down, under the column of air
                // cleared above.
                DDD.setType(Material.LAVA);
                // The 5x5 base becomes an iron centre, a mossy inner ring and a stone outer ring.
                DDDD.setType(Material.IRON_BLOCK);
                DDDDN.setType(Material.MOSSY_COBBLESTONE);
                DDDDS.setType(Material.MOSSY_COBBLESTONE);
                DDDDE.setType(Material.MOSSY_COBBLESTONE);
                DDDDW.setType(Material.MOSSY_COBBLESTONE);
                DDDDNW.setType(Material.MOSSY_COBBLESTONE);
                DDDDNE.setType(Material.MOSSY_COBBLESTONE);
                DDDDSW.setType(Material.MOSSY_COBBLESTONE);
                DDDDSE.setType(Material.MOSSY_COBBLESTONE);
                DDDDNN.setType(Material.STONE);
                DDDDSS.setType(Material.STONE);
                DDDDWW.setType(Material.STONE);
                DDDDEE.setType(Material.STONE);
                DDDDNNE.setType(Material.STONE);
                DDDDNNW.setType(Material.STONE);
                DDDDSSE.setType(Material.STONE);
                DDDDSSW.setType(Material.STONE);
                DDDDWWN.setType(Material.STONE);
                DDDDWWS.setType(Material.STONE);
                DDDDEEN.setType(Material.STONE);
                DDDDEES.setType(Material.STONE);
                DDDDNNEE.setType(Material.STONE);
                DDDDNNWW.setType(Material.STONE);
                DDDDSSEE.setType(Material.STONE);
                DDDDSSWW.setType(Material.STONE);
                // Sent after all block changes, in red like the other tiers' messages.
                p.sendMessage(ChatColor.RED + "Your sword's potential is now maxed out!");
            }
        }
    }
}
