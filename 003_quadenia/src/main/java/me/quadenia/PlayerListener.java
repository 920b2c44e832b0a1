package me.quadenia;

import java.util.HashMap;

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
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Holds per-player menu state shared by its two event handlers. Both handlers are named onClick
 * and differ only in the event type they take, which is what Bukkit's EventHandler registration
 * dispatches on. All three maps are keyed by the Player object.
 */
public class PlayerListener implements Listener {
   /**
    * Maps each player to the block they clicked the last time a menu opened. The click handler
    * uses that block to find the structure to rebuild. This class only ever writes entries; it
    * never removes them.
    */
   public HashMap<Player, Block> altarBlocks = new HashMap<>();
   /**
    * Maps each player to the top inventory that was open right after an interact click stored a
    * new altar block. The click handler ignores any Upgrade-named inventory that isn't equal to
    * this entry, and removes the entry once an upgrade is applied; a menu closed without a pick
    * leaves its entry in place until the next recorded menu overwrites it.
    */
   private final HashMap<Player, Inventory> upgradeInventories = new HashMap<>();
   /**
    * Maps each player to the item their menu was opened with, written and removed with the menu.
    */
   private final HashMap<Player, ItemStack> upgradeItems = new HashMap<>();

   /**
    * Handles a left click on a block by filtering the held item, checking the block pattern under
    * and around the clicked block, and opening the upgrade menu for the tier that pattern belongs
    * to. Only the clicked block's material decides which pattern is checked, and a mismatch
    * anywhere in that pattern returns from the whole handler before any menu opens or any state is
    * recorded.
    */
   @EventHandler
   public void onClick(PlayerInteractEvent e) {
      // Only left clicks on a block pass, so getClickedBlock further down returns a real block;
      // clicks in air and right clicks end here.
      if (e.getAction() != Action.LEFT_CLICK_BLOCK) {
         return;
      }
      // An empty hand can reach the handler either as a null item or as an AIR stack, and both
      // cases are turned away here before the material name is read below.
      if (e.getItem() == null) {
         return;
      }
      if (e.getItem().getType().equals(Material.AIR)) {
         return;
      }
      Player p = e.getPlayer();
      // Read before any menu opens, so the test at the end of the handler can tell whether this
      // click stored a new altar block for the player.
      Block previousBlock = this.altarBlocks.get(p);
      // Coarse filter on the lowercased material name: the item must contain at least one of these
      // words, so a stick or a block in hand returns here before any world lookup. The per-kind
      // tests further down narrow it again; for example DIAMOND_PICKAXE lowercases to
      // diamond_pickaxe, which passes here through both pickaxe and axe but later matches only the
      // pickaxe test.
      if (!(e.getItem().getType().toString().toLowerCase().contains("sword") || e.getItem().getType().toString().toLowerCase().contains("pickaxe") || e.getItem().getType().toString().toLowerCase().contains("bow") || e.getItem().getType().toString().toLowerCase().contains("spade") || e.getItem().getType().toString().toLowerCase().contains("axe") || e.getItem().getType().toString().toLowerCase().contains("hoe") || e.getItem().getType().toString().toLowerCase().contains("helmet") || e.getItem().getType().toString().toLowerCase().contains("chestplate") || e.getItem().getType().toString().toLowerCase().contains("tunic") || e.getItem().getType().toString().toLowerCase().contains("leggings") || e.getItem().getType().toString().toLowerCase().contains("pants") || e.getItem().getType().toString().toLowerCase().contains("boots") || e.getItem().getType().toString().toLowerCase().contains("fishing"))) {
         return;
      }
      // C is the clicked block, and every other local spells its offset from C letter by letter:
      // each D is one block down and each N, S, E or W is one block in that direction. For example
      // DDDDNNWW is four down, two north and two west. All offsets are computed up front, whatever
      // pattern is checked later, and together they reach four layers below C and two blocks out
      // on each side.
      Block C = e.getClickedBlock();
      Block N = C.getRelative(BlockFace.NORTH);
      Block S = C.getRelative(BlockFace.SOUTH);
      Block E = C.getRelative(BlockFace.EAST);
      Block W = C.getRelative(BlockFace.WEST);
      Block NW = C.getRelative(BlockFace.NORTH_WEST);
      Block NE = C.getRelative(BlockFace.NORTH_EAST);
      Block SW = C.getRelative(BlockFace.SOUTH_WEST);
      Block SE = C.getRelative(BlockFace.SOUTH_EAST);
      Block D = C.getRelative(BlockFace.DOWN);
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
      Block NN = N.getRelative(BlockFace.NORTH);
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
      // Tier 1 pattern, a single 3 by 3 layer: a diamond block in the middle, gold blocks on its
      // four sides and iron blocks on its four corners. Nothing above or below it is checked. Each
      // failing test returns from the whole handler, so a diamond block with the wrong
      // surroundings opens nothing.
      if (C.getType().equals(Material.DIAMOND_BLOCK)) {
         if (!N.getType().equals(Material.GOLD_BLOCK)) {
            return;
         }
         if (!S.getType().equals(Material.GOLD_BLOCK)) {
            return;
         }
         if (!E.getType().equals(Material.GOLD_BLOCK)) {
            return;
         }
         if (!W.getType().equals(Material.GOLD_BLOCK)) {
            return;
         }
         if (!NW.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!NE.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!SW.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!SE.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         // Each kind qualifies only with an exact level on at least one listed enchantment, read
         // through getEnchantmentLevel, which gives 0 when the item lacks it. A sword with
         // Sharpness 4 opens the tier 1 menu; one with only Sharpness 5 fails every test here and
         // needs the tier 2 altar, where 5 is the level asked. Across tiers 1 to 6 the sword's
         // damage levels run 4 to 9, while Unbreaking (3, 4), Looting (2, 3), Knockback (2 to 4)
         // and Fire Aspect (1 to 4) drop out after tiers 2, 2, 3 and 4.
         if (e.getItem().getType().toString().toLowerCase().contains("sword") && (e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 4 || e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS) == 4 || e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) == 4 || e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 3 || e.getItem().getEnchantmentLevel(Enchantment.FIRE_ASPECT) == 1 || e.getItem().getEnchantmentLevel(Enchantment.KNOCKBACK) == 2 || e.getItem().getEnchantmentLevel(Enchantment.LOOT_BONUS_MOBS) == 2)) {
            // The title holds the word Upgrade and a single tier digit, which the inventory-click
            // handler reads back from the inventory name. The menu is shown before the block is
            // stored, and the test at the end of this handler then records whatever top inventory
            // the player has open.
            EnchantmentInventory ei = new EnchantmentInventory(p, "Sword Upgrade Tier 1", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         // Pickaxes ask for Unbreaking and Fortune at 3 rising to 8 over the six tiers, and
         // Efficiency at 4 or 5 only at tiers 1 and 2. A pickaxe with Efficiency 6 therefore
         // matches no altar unless it also has a listed Unbreaking or Fortune level.
         if (e.getItem().getType().toString().toLowerCase().contains("pickaxe") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 3 || e.getItem().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 3 || e.getItem().getEnchantmentLevel(Enchantment.DIG_SPEED) == 4)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Pickaxe Upgrade Tier 1", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         // Shovels are recognised by the word spade in the material name and ask for Unbreaking 3
         // to 8 or Efficiency 4 to 9 across the six tiers, one level higher per tier.
         if (e.getItem().getType().toString().toLowerCase().contains("spade") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 3 || e.getItem().getEnchantmentLevel(Enchantment.DIG_SPEED) == 4)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Shovel Upgrade Tier 1", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         // A pickaxe's name also contains "axe", so only a name ending in "_axe" is an axe here,
         // and a pickaxe opens its own menu alone.
         if (e.getItem().getType().toString().toLowerCase().endsWith("_axe") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 3 || e.getItem().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 3 || e.getItem().getEnchantmentLevel(Enchantment.DIG_SPEED) == 4 || e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 4)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Axe Upgrade Tier 1", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         // Hoes have a single listed enchantment, so at every tier they qualify through Unbreaking
         // alone, at level 3 here and one level higher per tier up to 8 at tier 6.
         if (e.getItem().getType().toString().toLowerCase().contains("hoe") && e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 3) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Hoe Upgrade Tier 1", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         // Bows ask for Unbreaking 3 to 8, Power 4 to 9 or Punch 2 to 7 across the six tiers; each
         // tier raises all three by one.
         if (e.getItem().getType().toString().toLowerCase().contains("bow") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 3 || e.getItem().getEnchantmentLevel(Enchantment.ARROW_DAMAGE) == 4 || e.getItem().getEnchantmentLevel(Enchantment.ARROW_KNOCKBACK) == 2)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Bow Upgrade Tier 1", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         // Armour pieces of every slot share one menu per tier, matched by any of seven words in
         // the material name. Any of nine protective enchantments at its listed level qualifies;
         // here for example Protection 4, Thorns 4, Aqua Affinity 1 or Respiration 2, and each of
         // these rises by one per tier.
         if ((e.getItem().getType().toString().toLowerCase().contains("helmet") || e.getItem().getType().toString().toLowerCase().contains("chestplate") || e.getItem().getType().toString().toLowerCase().contains("leggings") || e.getItem().getType().toString().toLowerCase().contains("boots") || e.getItem().getType().toString().toLowerCase().contains("tunic") || e.getItem().getType().toString().toLowerCase().contains("pants") || e.getItem().getType().toString().toLowerCase().contains("cap")) && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 3 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 4 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_EXPLOSIONS) == 4 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_FIRE) == 4 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_PROJECTILE) == 4 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_FALL) == 4 || e.getItem().getEnchantmentLevel(Enchantment.WATER_WORKER) == 1 || e.getItem().getEnchantmentLevel(Enchantment.OXYGEN) == 2 || e.getItem().getEnchantmentLevel(Enchantment.THORNS) == 4)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Armour Upgrade Tier 1", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         // Fishing rods match on the word fishing and ask for Unbreaking, Luck of the Sea or Lure,
         // all at 3 here and one level higher per tier up to 8.
         if (e.getItem().getType().toString().toLowerCase().contains("fishing") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 3 || e.getItem().getEnchantmentLevel(Enchantment.LUCK) == 3 || e.getItem().getEnchantmentLevel(Enchantment.LURE) == 3)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Fishing Rod Upgrade Tier 1", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
      }
      // Tier 2 pattern, two layers: an obsidian block with torches on its four sides, standing on
      // the centre of a full tier 1 layer one block lower. The corners beside the obsidian are not
      // checked. Every required item level below is one above its tier 1 value, for example
      // Sharpness 5 or Unbreaking 4.
      if (C.getType().equals(Material.OBSIDIAN)) {
         if (!N.getType().equals(Material.TORCH)) {
            return;
         }
         if (!S.getType().equals(Material.TORCH)) {
            return;
         }
         if (!E.getType().equals(Material.TORCH)) {
            return;
         }
         if (!W.getType().equals(Material.TORCH)) {
            return;
         }
         if (!D.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!DN.getType().equals(Material.GOLD_BLOCK)) {
            return;
         }
         if (!DS.getType().equals(Material.GOLD_BLOCK)) {
            return;
         }
         if (!DE.getType().equals(Material.GOLD_BLOCK)) {
            return;
         }
         if (!DW.getType().equals(Material.GOLD_BLOCK)) {
            return;
         }
         if (!DNW.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DNE.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DSW.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DSE.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         // Same enchantment lists as tier 1 for every kind, each level raised by one; this is the
         // last tier at which swords qualify through Unbreaking or Looting and pickaxes through
         // Efficiency.
         if (e.getItem().getType().toString().toLowerCase().contains("sword") && (e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 5 || e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS) == 5 || e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) == 5 || e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 4 || e.getItem().getEnchantmentLevel(Enchantment.FIRE_ASPECT) == 2 || e.getItem().getEnchantmentLevel(Enchantment.KNOCKBACK) == 3 || e.getItem().getEnchantmentLevel(Enchantment.LOOT_BONUS_MOBS) == 3)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Sword Upgrade Tier 2", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("pickaxe") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 4 || e.getItem().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 4 || e.getItem().getEnchantmentLevel(Enchantment.DIG_SPEED) == 5)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Pickaxe Upgrade Tier 2", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("spade") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 4 || e.getItem().getEnchantmentLevel(Enchantment.DIG_SPEED) == 5)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Shovel Upgrade Tier 2", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().endsWith("_axe") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 4 || e.getItem().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 4 || e.getItem().getEnchantmentLevel(Enchantment.DIG_SPEED) == 5 || e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 5)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Axe Upgrade Tier 2", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("hoe") && e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 4) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Hoe Upgrade Tier 2", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("bow") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 4 || e.getItem().getEnchantmentLevel(Enchantment.ARROW_DAMAGE) == 5 || e.getItem().getEnchantmentLevel(Enchantment.ARROW_KNOCKBACK) == 3)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Bow Upgrade Tier 2", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if ((e.getItem().getType().toString().toLowerCase().contains("helmet") || e.getItem().getType().toString().toLowerCase().contains("chestplate") || e.getItem().getType().toString().toLowerCase().contains("leggings") || e.getItem().getType().toString().toLowerCase().contains("boots") || e.getItem().getType().toString().toLowerCase().contains("tunic") || e.getItem().getType().toString().toLowerCase().contains("pants") || e.getItem().getType().toString().toLowerCase().contains("cap")) && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 4 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 5 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_EXPLOSIONS) == 5 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_FIRE) == 5 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_PROJECTILE) == 5 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_FALL) == 5 || e.getItem().getEnchantmentLevel(Enchantment.WATER_WORKER) == 2 || e.getItem().getEnchantmentLevel(Enchantment.OXYGEN) == 3 || e.getItem().getEnchantmentLevel(Enchantment.THORNS) == 5)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Armour Upgrade Tier 2", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("fishing") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 4 || e.getItem().getEnchantmentLevel(Enchantment.LUCK) == 4 || e.getItem().getEnchantmentLevel(Enchantment.LURE) == 4)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Fishing Rod Upgrade Tier 2", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
      }
      // Tier 3 pattern, two layers: a redstone block with diamond blocks on its sides and torches
      // on its corners, over a gold block ringed by all eight iron blocks.
      if (C.getType().equals(Material.REDSTONE_BLOCK)) {
         if (!N.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!S.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!E.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!W.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!NW.getType().equals(Material.TORCH)) {
            return;
         }
         if (!NE.getType().equals(Material.TORCH)) {
            return;
         }
         if (!SW.getType().equals(Material.TORCH)) {
            return;
         }
         if (!SE.getType().equals(Material.TORCH)) {
            return;
         }
         if (!D.getType().equals(Material.GOLD_BLOCK)) {
            return;
         }
         if (!DN.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DS.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DE.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DW.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DNW.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DNE.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DSW.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DSE.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         // From here on the lists shrink: swords no longer qualify through Unbreaking or Looting,
         // and the pickaxe test below no longer accepts Efficiency, so an item whose only listed
         // enchantment has dropped out opens no menu at this or any higher altar.
         if (e.getItem().getType().toString().toLowerCase().contains("sword") && (e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 6 || e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS) == 6 || e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) == 6 || e.getItem().getEnchantmentLevel(Enchantment.FIRE_ASPECT) == 3 || e.getItem().getEnchantmentLevel(Enchantment.KNOCKBACK) == 4)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Sword Upgrade Tier 3", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("pickaxe") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 5 || e.getItem().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 5)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Pickaxe Upgrade Tier 3", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("spade") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 5 || e.getItem().getEnchantmentLevel(Enchantment.DIG_SPEED) == 6)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Shovel Upgrade Tier 3", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().endsWith("_axe") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 5 || e.getItem().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 5 || e.getItem().getEnchantmentLevel(Enchantment.DIG_SPEED) == 6 || e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 6)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Axe Upgrade Tier 3", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("hoe") && e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 5) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Hoe Upgrade Tier 3", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("bow") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 5 || e.getItem().getEnchantmentLevel(Enchantment.ARROW_DAMAGE) == 6 || e.getItem().getEnchantmentLevel(Enchantment.ARROW_KNOCKBACK) == 4)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Bow Upgrade Tier 3", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if ((e.getItem().getType().toString().toLowerCase().contains("helmet") || e.getItem().getType().toString().toLowerCase().contains("chestplate") || e.getItem().getType().toString().toLowerCase().contains("leggings") || e.getItem().getType().toString().toLowerCase().contains("boots") || e.getItem().getType().toString().toLowerCase().contains("tunic") || e.getItem().getType().toString().toLowerCase().contains("pants") || e.getItem().getType().toString().toLowerCase().contains("cap")) && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 5 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 6 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_EXPLOSIONS) == 6 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_FIRE) == 6 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_PROJECTILE) == 6 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_FALL) == 6 || e.getItem().getEnchantmentLevel(Enchantment.WATER_WORKER) == 3 || e.getItem().getEnchantmentLevel(Enchantment.OXYGEN) == 4 || e.getItem().getEnchantmentLevel(Enchantment.THORNS) == 6)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Armour Upgrade Tier 3", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("fishing") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 5 || e.getItem().getEnchantmentLevel(Enchantment.LUCK) == 5 || e.getItem().getEnchantmentLevel(Enchantment.LURE) == 5)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Fishing Rod Upgrade Tier 3", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
      }
      // Tier 4 pattern, three layers: a lapis block on an emerald block whose four sides are
      // diamond blocks, over a diamond block with obsidian on its sides and iron on its corners.
      // The blocks beside the lapis and on the corners of the emerald layer are not checked, so
      // anything may stand there.
      if (C.getType().equals(Material.LAPIS_BLOCK)) {
         if (!D.getType().equals(Material.EMERALD_BLOCK)) {
            return;
         }
         if (!DN.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!DS.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!DE.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!DW.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!DD.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!DDN.getType().equals(Material.OBSIDIAN)) {
            return;
         }
         if (!DDS.getType().equals(Material.OBSIDIAN)) {
            return;
         }
         if (!DDE.getType().equals(Material.OBSIDIAN)) {
            return;
         }
         if (!DDW.getType().equals(Material.OBSIDIAN)) {
            return;
         }
         if (!DDNW.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DDNE.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DDSW.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DDSE.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         // At tier 4 swords qualify only through one of the three damage enchantments at level 7
         // or through Fire Aspect 4; the nested if has the same effect as the single combined test
         // used for the other kinds.
         if (e.getItem().getType().toString().toLowerCase().contains("sword")) {
            if (e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 7 || e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS) == 7 || e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) == 7 || e.getItem().getEnchantmentLevel(Enchantment.FIRE_ASPECT) == 4) {
               EnchantmentInventory ei = new EnchantmentInventory(p, "Sword Upgrade Tier 4", e.getItem());
               ei.show(p);
               this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
            }
         }
         if (e.getItem().getType().toString().toLowerCase().contains("pickaxe") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 6 || e.getItem().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 6)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Pickaxe Upgrade Tier 4", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("spade") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 6 || e.getItem().getEnchantmentLevel(Enchantment.DIG_SPEED) == 7)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Shovel Upgrade Tier 4", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().endsWith("_axe") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 6 || e.getItem().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 6 || e.getItem().getEnchantmentLevel(Enchantment.DIG_SPEED) == 7 || e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 7)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Axe Upgrade Tier 4", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("hoe") && e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 6) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Hoe Upgrade Tier 4", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("bow") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 6 || e.getItem().getEnchantmentLevel(Enchantment.ARROW_DAMAGE) == 7 || e.getItem().getEnchantmentLevel(Enchantment.ARROW_KNOCKBACK) == 5)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Bow Upgrade Tier 4", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if ((e.getItem().getType().toString().toLowerCase().contains("helmet") || e.getItem().getType().toString().toLowerCase().contains("chestplate") || e.getItem().getType().toString().toLowerCase().contains("leggings") || e.getItem().getType().toString().toLowerCase().contains("boots") || e.getItem().getType().toString().toLowerCase().contains("tunic") || e.getItem().getType().toString().toLowerCase().contains("pants") || e.getItem().getType().toString().toLowerCase().contains("cap")) && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 6 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 7 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_EXPLOSIONS) == 7 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_FIRE) == 7 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_PROJECTILE) == 7 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_FALL) == 7 || e.getItem().getEnchantmentLevel(Enchantment.WATER_WORKER) == 4 || e.getItem().getEnchantmentLevel(Enchantment.OXYGEN) == 5 || e.getItem().getEnchantmentLevel(Enchantment.THORNS) == 7)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Armour Upgrade Tier 4", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("fishing") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 6 || e.getItem().getEnchantmentLevel(Enchantment.LUCK) == 6 || e.getItem().getEnchantmentLevel(Enchantment.LURE) == 6)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Fishing Rod Upgrade Tier 4", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
      }
      // Tier 5 pattern, four layers under a bookshelf: a lapis block with torches on its sides,
      // then an emerald block with redstone blocks on its sides, then an emerald block with
      // obsidian on its sides and diamond blocks on its corners. Corners of the two layers
      // directly under the bookshelf and the blocks beside the bookshelf are not checked.
      if (C.getType().equals(Material.BOOKSHELF)) {
         if (!D.getType().equals(Material.LAPIS_BLOCK)) {
            return;
         }
         if (!DN.getType().equals(Material.TORCH)) {
            return;
         }
         if (!DS.getType().equals(Material.TORCH)) {
            return;
         }
         if (!DE.getType().equals(Material.TORCH)) {
            return;
         }
         if (!DW.getType().equals(Material.TORCH)) {
            return;
         }
         if (!DD.getType().equals(Material.EMERALD_BLOCK)) {
            return;
         }
         if (!DDN.getType().equals(Material.REDSTONE_BLOCK)) {
            return;
         }
         if (!DDS.getType().equals(Material.REDSTONE_BLOCK)) {
            return;
         }
         if (!DDE.getType().equals(Material.REDSTONE_BLOCK)) {
            return;
         }
         if (!DDW.getType().equals(Material.REDSTONE_BLOCK)) {
            return;
         }
         if (!DDDNW.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!DDDNE.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!DDDSW.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!DDDSE.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!DDDN.getType().equals(Material.OBSIDIAN)) {
            return;
         }
         if (!DDDS.getType().equals(Material.OBSIDIAN)) {
            return;
         }
         if (!DDDE.getType().equals(Material.OBSIDIAN)) {
            return;
         }
         if (!DDDW.getType().equals(Material.OBSIDIAN)) {
            return;
         }
         if (!DDD.getType().equals(Material.EMERALD_BLOCK)) {
            return;
         }
         // Swords now qualify only through Sharpness, Bane of Arthropods or Smite at level 8.
         if (e.getItem().getType().toString().toLowerCase().contains("sword") && (e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 8 || e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS) == 8 || e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) == 8)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Sword Upgrade Tier 5", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("pickaxe") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 7 || e.getItem().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 7)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Pickaxe Upgrade Tier 5", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("spade") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 7 || e.getItem().getEnchantmentLevel(Enchantment.DIG_SPEED) == 8)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Shovel Upgrade Tier 5", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().endsWith("_axe") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 7 || e.getItem().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 7 || e.getItem().getEnchantmentLevel(Enchantment.DIG_SPEED) == 8 || e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 8)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Axe Upgrade Tier 5", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("hoe") && e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 7) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Hoe Upgrade Tier 5", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("bow") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 7 || e.getItem().getEnchantmentLevel(Enchantment.ARROW_DAMAGE) == 8 || e.getItem().getEnchantmentLevel(Enchantment.ARROW_KNOCKBACK) == 6)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Bow Upgrade Tier 5", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if ((e.getItem().getType().toString().toLowerCase().contains("helmet") || e.getItem().getType().toString().toLowerCase().contains("chestplate") || e.getItem().getType().toString().toLowerCase().contains("leggings") || e.getItem().getType().toString().toLowerCase().contains("boots") || e.getItem().getType().toString().toLowerCase().contains("tunic") || e.getItem().getType().toString().toLowerCase().contains("pants") || e.getItem().getType().toString().toLowerCase().contains("cap")) && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 7 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 8 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_EXPLOSIONS) == 8 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_FIRE) == 8 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_PROJECTILE) == 8 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_FALL) == 8 || e.getItem().getEnchantmentLevel(Enchantment.WATER_WORKER) == 5 || e.getItem().getEnchantmentLevel(Enchantment.OXYGEN) == 6 || e.getItem().getEnchantmentLevel(Enchantment.THORNS) == 8)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Armour Upgrade Tier 5", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("fishing") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 7 || e.getItem().getEnchantmentLevel(Enchantment.LUCK) == 7 || e.getItem().getEnchantmentLevel(Enchantment.LURE) == 7)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Fishing Rod Upgrade Tier 5", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
      }
      // Tier 6 pattern, five layers under an enchanting table: an emerald block with STEP blocks
      // on its sides; an emerald block with fire on its sides and torches on its corners; a
      // redstone block with netherrack on its sides and obsidian on its corners; and at the bottom
      // an emerald block inside a full ring of eight diamond blocks, itself inside a 5 by 5 outer
      // ring of sixteen iron blocks.
      if (C.getType().equals(Material.ENCHANTMENT_TABLE)) {
         if (!D.getType().equals(Material.EMERALD_BLOCK)) {
            return;
         }
         if (!DN.getType().equals(Material.STEP)) {
            return;
         }
         if (!DS.getType().equals(Material.STEP)) {
            return;
         }
         if (!DE.getType().equals(Material.STEP)) {
            return;
         }
         if (!DW.getType().equals(Material.STEP)) {
            return;
         }
         if (!DD.getType().equals(Material.EMERALD_BLOCK)) {
            return;
         }
         if (!DDN.getType().equals(Material.FIRE)) {
            return;
         }
         if (!DDS.getType().equals(Material.FIRE)) {
            return;
         }
         if (!DDE.getType().equals(Material.FIRE)) {
            return;
         }
         if (!DDW.getType().equals(Material.FIRE)) {
            return;
         }
         if (!DDNW.getType().equals(Material.TORCH)) {
            return;
         }
         if (!DDNE.getType().equals(Material.TORCH)) {
            return;
         }
         if (!DDSW.getType().equals(Material.TORCH)) {
            return;
         }
         if (!DDSE.getType().equals(Material.TORCH)) {
            return;
         }
         if (!DDDNW.getType().equals(Material.OBSIDIAN)) {
            return;
         }
         if (!DDDNE.getType().equals(Material.OBSIDIAN)) {
            return;
         }
         if (!DDDSW.getType().equals(Material.OBSIDIAN)) {
            return;
         }
         if (!DDDSE.getType().equals(Material.OBSIDIAN)) {
            return;
         }
         if (!DDDN.getType().equals(Material.NETHERRACK)) {
            return;
         }
         if (!DDDS.getType().equals(Material.NETHERRACK)) {
            return;
         }
         if (!DDDE.getType().equals(Material.NETHERRACK)) {
            return;
         }
         if (!DDDW.getType().equals(Material.NETHERRACK)) {
            return;
         }
         if (!DDD.getType().equals(Material.REDSTONE_BLOCK)) {
            return;
         }
         if (!DDDD.getType().equals(Material.EMERALD_BLOCK)) {
            return;
         }
         if (!DDDDN.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!DDDDS.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!DDDDE.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!DDDDW.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!DDDDNW.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!DDDDNE.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!DDDDSW.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         if (!DDDDSE.getType().equals(Material.DIAMOND_BLOCK)) {
            return;
         }
         // The outer ring is checked cell by cell: the four cells two blocks straight out, the
         // eight cells beside those, and the four far corners such as DDDDNNEE, two north and two
         // east of the bottom centre; 4 plus 8 plus 4 gives the sixteen checks.
         if (!DDDDNN.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DDDDSS.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DDDDWW.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DDDDEE.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DDDDNNE.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DDDDNNW.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DDDDSSE.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DDDDSSW.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DDDDWWN.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DDDDWWS.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DDDDEEN.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DDDDEES.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DDDDNNEE.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DDDDNNWW.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DDDDSSEE.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         if (!DDDDSSWW.getType().equals(Material.IRON_BLOCK)) {
            return;
         }
         // Top tier: every kind's levels are the highest in the handler, for example Sharpness 9,
         // Power 9 or Unbreaking 8, and swords still qualify only through the three damage
         // enchantments.
         if (e.getItem().getType().toString().toLowerCase().contains("sword") && (e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 9 || e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS) == 9 || e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) == 9)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Sword Upgrade Tier 6", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("pickaxe") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 8 || e.getItem().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 8)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Pickaxe Upgrade Tier 6", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("spade") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 8 || e.getItem().getEnchantmentLevel(Enchantment.DIG_SPEED) == 9)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Shovel Upgrade Tier 6", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().endsWith("_axe") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 8 || e.getItem().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 8 || e.getItem().getEnchantmentLevel(Enchantment.DIG_SPEED) == 9 || e.getItem().getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 9)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Axe Upgrade Tier 6", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("hoe") && e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 8) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Hoe Upgrade Tier 6", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("bow") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 8 || e.getItem().getEnchantmentLevel(Enchantment.ARROW_DAMAGE) == 9 || e.getItem().getEnchantmentLevel(Enchantment.ARROW_KNOCKBACK) == 7)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Bow Upgrade Tier 6", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if ((e.getItem().getType().toString().toLowerCase().contains("helmet") || e.getItem().getType().toString().toLowerCase().contains("chestplate") || e.getItem().getType().toString().toLowerCase().contains("leggings") || e.getItem().getType().toString().toLowerCase().contains("boots") || e.getItem().getType().toString().toLowerCase().contains("tunic") || e.getItem().getType().toString().toLowerCase().contains("pants") || e.getItem().getType().toString().toLowerCase().contains("cap")) && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 8 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 9 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_EXPLOSIONS) == 9 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_FIRE) == 9 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_PROJECTILE) == 9 || e.getItem().getEnchantmentLevel(Enchantment.PROTECTION_FALL) == 9 || e.getItem().getEnchantmentLevel(Enchantment.WATER_WORKER) == 6 || e.getItem().getEnchantmentLevel(Enchantment.OXYGEN) == 7 || e.getItem().getEnchantmentLevel(Enchantment.THORNS) == 9)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Armour Upgrade Tier 6", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
         if (e.getItem().getType().toString().toLowerCase().contains("fishing") && (e.getItem().getEnchantmentLevel(Enchantment.DURABILITY) == 8 || e.getItem().getEnchantmentLevel(Enchantment.LUCK) == 8 || e.getItem().getEnchantmentLevel(Enchantment.LURE) == 8)) {
            EnchantmentInventory ei = new EnchantmentInventory(p, "Fishing Rod Upgrade Tier 6", e.getItem());
            ei.show(p);
            this.altarBlocks.put(e.getPlayer(), e.getClickedBlock());
         }
      }
      // Records the menu only when this click put a different object into altarBlocks than the one
      // read at the start; the test compares references, so a click that opened no menu leaves the
      // stored value unchanged and records nothing. The held item is kept with the inventory so
      // the click handler can compare it with what is in hand at pick time.
      if (this.altarBlocks.get(p) != previousBlock && p.getOpenInventory() != null) {
         this.upgradeInventories.put(p, p.getOpenInventory().getTopInventory());
         this.upgradeItems.put(p, e.getItem());
      }
   }

   /**
    * Handles a click inside an upgrade menu: after a run of guards it applies the chosen
    * enchantment, at the level read from the icon's lore, to the item in hand, closes the menu,
    * clears the menu state and rewrites the altar blocks so the same structure no longer matches.
    * Clicks in inventories whose name lacks Upgrade pass through untouched.
    */
   @EventHandler
   public void onClick(InventoryClickEvent e) {
      if (e.getInventory().getName().contains("Upgrade")) {
         // Of the Upgrade-named inventories, only the one recorded for this player is handled;
         // with no entry the map returns null, equals fails, and the click returns here, as it
         // does for an older menu whose entry a newer one has replaced.
         if (!e.getInventory().equals(this.upgradeInventories.get(e.getWhoClicked()))) {
            return;
         }
         // A click outside the window has no slot and so picks no option.
         if (e.getSlotType() == InventoryType.SlotType.OUTSIDE) {
            return;
         }
         // A click in the player's own inventory below the menu picks no option.
         if (e.getRawSlot() >= e.getInventory().getSize()) {
            return;
         }
         // Only icons with item meta and a display name count as options; empty slots and plain
         // items return here before the event is cancelled.
         if (!e.getCurrentItem().hasItemMeta()) {
            return;
         }
         if (e.getCurrentItem().getItemMeta().getDisplayName() == null) {
            return;
         }
         // Cancelling before any parsing keeps the icon in the menu instead of letting it move
         // into the player's inventory.
         e.setCancelled(true);
         Enchantment ench = null;
         Player p = (Player)e.getWhoClicked();
         String displayName = e.getCurrentItem().getItemMeta().getDisplayName();
         String lore = e.getCurrentItem().getItemMeta().getLore().toString();
         // The lore list's toString joins all lines into one bracketed string and every non-digit
         // is stripped, so a lore holding the single line Level 5 becomes [Level 5] and then 5.
         // All digits on all lines are joined, so lines reading Level 1 and Cost 20 would give
         // 120, and lore without any digit leaves an empty string, which parseInt rejects with a
         // NumberFormatException.
         int level = Integer.parseInt(lore.replaceAll("[\\D]", ""));
         // The display name is tested against each keyword in turn and every match overwrites
         // ench, so the last matching test wins; a name that matches none leaves ench null.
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
         if (displayName.contains("Knockback")) {
            ench = Enchantment.KNOCKBACK;
         }
         if (displayName.contains("Fortune")) {
            ench = Enchantment.LOOT_BONUS_BLOCKS;
         }
         if (displayName.contains("Efficiency")) {
            ench = Enchantment.DIG_SPEED;
         }
         if (displayName.contains("Punch")) {
            ench = Enchantment.ARROW_KNOCKBACK;
         }
         if (displayName.contains("Power")) {
            ench = Enchantment.ARROW_DAMAGE;
         }
         // Plain Protection is chosen only when no other protection word is present: Fire
         // Protection fails this test and is set by the Fire test below, and Blast Protection and
         // Projectile Protection are set by their own tests.
         if (displayName.contains("Protection") && !displayName.contains("Fire") && !displayName.contains("Projectile") && !displayName.contains("Blast")) {
            ench = Enchantment.PROTECTION_ENVIRONMENTAL;
         }
         if (displayName.contains("Blast")) {
            ench = Enchantment.PROTECTION_EXPLOSIONS;
         }
         if (displayName.contains("Projectile")) {
            ench = Enchantment.PROTECTION_PROJECTILE;
         }
         // Fire Aspect also contains Fire, so this test excludes Aspect to keep the FIRE_ASPECT
         // chosen above; for Fire Protection it is the only matching test and sets
         // PROTECTION_FIRE.
         if (displayName.contains("Fire") && !displayName.contains("Aspect")) {
            ench = Enchantment.PROTECTION_FIRE;
         }
         if (displayName.contains("Thorns")) {
            ench = Enchantment.THORNS;
         }
         if (displayName.contains("Aqua")) {
            ench = Enchantment.WATER_WORKER;
         }
         if (displayName.contains("Respiration")) {
            ench = Enchantment.OXYGEN;
         }
         if (displayName.contains("Feather")) {
            ench = Enchantment.PROTECTION_FALL;
         }
         if (displayName.contains("Luck")) {
            ench = Enchantment.LUCK;
         }
         if (displayName.contains("Lure")) {
            ench = Enchantment.LURE;
         }
         // The enchantment is applied to the item in the player's hand when the click happens, not
         // to the icon that was clicked, and only while that is still the item the menu was opened
         // with. Removing it first leaves only the new level on the item.
         if (!p.getItemInHand().equals(this.upgradeItems.get(p))) {
            return;
         }
         p.getItemInHand().removeEnchantment(ench);
         // addUnsafeEnchantment accepts any level without Bukkit's usual range and item-type
         // checks, which levels such as Sharpness 9 at tier 6 need.
         p.getItemInHand().addUnsafeEnchantment(ench, level);
         // Closing the menu and removing both entries ends this upgrade; another pick needs a new
         // left click on an altar.
         p.closeInventory();
         this.upgradeInventories.remove(p);
         this.upgradeItems.remove(p);
         // The altar position comes from altarBlocks, which keeps its entry after the upgrade, and
         // the offsets are rebuilt from it with the same letter naming as the interact handler.
         // The structure is not checked again here, so whatever now stands at those positions is
         // overwritten.
         Block C = altarBlocks.get(e.getWhoClicked());
         Block N = C.getRelative(BlockFace.NORTH);
         Block S = C.getRelative(BlockFace.SOUTH);
         Block E = C.getRelative(BlockFace.EAST);
         Block W = C.getRelative(BlockFace.WEST);
         Block NW = C.getRelative(BlockFace.NORTH_WEST);
         Block NE = C.getRelative(BlockFace.NORTH_EAST);
         Block SW = C.getRelative(BlockFace.SOUTH_WEST);
         Block SE = C.getRelative(BlockFace.SOUTH_EAST);
         Block D = C.getRelative(BlockFace.DOWN);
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
         Block NN = N.getRelative(BlockFace.NORTH);
         Block SS = S.getRelative(BlockFace.SOUTH);
         Block NNE = NE.getRelative(BlockFace.NORTH);
         Block NNW = NW.getRelative(BlockFace.NORTH);
         Block SSE = SE.getRelative(BlockFace.SOUTH);
         Block SSW = SW.getRelative(BlockFace.SOUTH);
         Block NNEE = NNE.getRelative(BlockFace.EAST);
         Block NNWW = NNW.getRelative(BlockFace.WEST);
         Block SSEE = SSE.getRelative(BlockFace.EAST);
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
         Block DDDDEE = DDDEE.getRelative(BlockFace.DOWN);
         Block DDDDWW = DDDWW.getRelative(BlockFace.DOWN);
         Block DDDDEEN = DDDEEN.getRelative(BlockFace.DOWN);
         Block DDDDEES = DDDEES.getRelative(BlockFace.DOWN);
         Block DDDDWWN = DDDWWN.getRelative(BlockFace.DOWN);
         Block DDDDWWS = DDDWWS.getRelative(BlockFace.DOWN);
         // The tier is read back from the digit in the inventory name, and each title built in the
         // interact handler holds exactly one digit, so one of the six branches runs. Each branch
         // plays an explosion sound at pitch 3, shows a lightning effect that deals no damage, and
         // swaps the pattern's blocks for other materials; none of the new top blocks is one of
         // the six altar top materials.
         if (e.getInventory().getName().contains("1")) {
            C.getWorld().playSound(C.getLocation(), Sound.EXPLODE, 1.0F, 3.0F);
            C.getWorld().strikeLightningEffect(C.getLocation());
            // Tier 1 keeps the 3 by 3 footprint: mossy cobblestone in the middle, cobblestone on
            // the sides and coal blocks on the corners.
            C.setType(Material.MOSSY_COBBLESTONE);
            N.setType(Material.COBBLESTONE);
            S.setType(Material.COBBLESTONE);
            E.setType(Material.COBBLESTONE);
            W.setType(Material.COBBLESTONE);
            NW.setType(Material.COAL_BLOCK);
            NE.setType(Material.COAL_BLOCK);
            SW.setType(Material.COAL_BLOCK);
            SE.setType(Material.COAL_BLOCK);
         }
         // Both tier 2 layers change: the obsidian becomes netherrack with redstone torches where
         // the torches stood, and the layer below gets the same materials the tier 1 branch uses.
         if (e.getInventory().getName().contains("2")) {
            C.getWorld().playSound(C.getLocation(), Sound.EXPLODE, 1.0F, 3.0F);
            C.getWorld().strikeLightningEffect(C.getLocation());
            C.setType(Material.NETHERRACK);
            N.setType(Material.REDSTONE_TORCH_ON);
            S.setType(Material.REDSTONE_TORCH_ON);
            E.setType(Material.REDSTONE_TORCH_ON);
            W.setType(Material.REDSTONE_TORCH_ON);
            D.setType(Material.MOSSY_COBBLESTONE);
            DN.setType(Material.COBBLESTONE);
            DS.setType(Material.COBBLESTONE);
            DE.setType(Material.COBBLESTONE);
            DW.setType(Material.COBBLESTONE);
            DNW.setType(Material.COAL_BLOCK);
            DNE.setType(Material.COAL_BLOCK);
            DSW.setType(Material.COAL_BLOCK);
            DSE.setType(Material.COAL_BLOCK);
         }
         // The redstone block becomes netherrack with mossy cobblestone on its sides and redstone
         // torches on its corners, and the lower layer becomes cobblestone ringed by eight coal
         // blocks.
         if (e.getInventory().getName().contains("3")) {
            C.getWorld().playSound(C.getLocation(), Sound.EXPLODE, 1.0F, 3.0F);
            C.getWorld().strikeLightningEffect(C.getLocation());
            C.setType(Material.NETHERRACK);
            N.setType(Material.MOSSY_COBBLESTONE);
            S.setType(Material.MOSSY_COBBLESTONE);
            E.setType(Material.MOSSY_COBBLESTONE);
            W.setType(Material.MOSSY_COBBLESTONE);
            NW.setType(Material.REDSTONE_TORCH_ON);
            NE.setType(Material.REDSTONE_TORCH_ON);
            SW.setType(Material.REDSTONE_TORCH_ON);
            SE.setType(Material.REDSTONE_TORCH_ON);
            D.setType(Material.COBBLESTONE);
            DN.setType(Material.COAL_BLOCK);
            DS.setType(Material.COAL_BLOCK);
            DE.setType(Material.COAL_BLOCK);
            DW.setType(Material.COAL_BLOCK);
            DNW.setType(Material.COAL_BLOCK);
            DSW.setType(Material.COAL_BLOCK);
            DNE.setType(Material.COAL_BLOCK);
            DSE.setType(Material.COAL_BLOCK);
         }
         // The lapis becomes soul sand and the emerald under it iron, the diamond blocks on that
         // layer's sides and the lower centre become mossy cobblestone, and the bottom layer's
         // obsidian turns to netherrack and its iron corners to coal.
         if (e.getInventory().getName().contains("4")) {
            C.getWorld().playSound(C.getLocation(), Sound.EXPLODE, 1.0F, 3.0F);
            C.getWorld().strikeLightningEffect(C.getLocation());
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
         }
         // The layers under the bookshelf are rewritten from the top down: soul sand ringed by
         // redstone torches, then iron with stone on its sides, then iron with netherrack on its
         // sides and mossy cobblestone on its corners. The bookshelf itself is replaced with wood
         // only after all of these.
         if (e.getInventory().getName().contains("5")) {
            C.getWorld().playSound(C.getLocation(), Sound.EXPLODE, 1.0F, 3.0F);
            C.getWorld().strikeLightningEffect(C.getLocation());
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
            C.setType(Material.WOOD);
         }
         // Tier 6 adds a second, louder sound and rewrites the whole five-layer column: the table
         // becomes glowstone; the layer under it and the centre of the next are cleared to air,
         // that next layer keeping fire on its sides and gaining redstone torches on its corners;
         // the third becomes lava ringed by netherrack with coal corners; and the bottom becomes
         // iron ringed by mossy cobblestone inside a ring of stone.
         if (e.getInventory().getName().contains("6")) {
            C.getWorld().playSound(C.getLocation(), Sound.EXPLODE, 1.0F, 3.0F);
            C.getWorld().strikeLightningEffect(C.getLocation());
            C.getWorld().playSound(C.getLocation(), Sound.ENDERDRAGON_DEATH, 2.0F, 2.0F);
            C.setType(Material.GLOWSTONE);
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
            DDD.setType(Material.LAVA);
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
            // This method declares no local for the outer ring's south-west corner, so it is
            // reached by chaining from C: four down, two south and two west, the cell the interact
            // handler names DDDDSSWW.
            C.getRelative(BlockFace.DOWN).getRelative(BlockFace.DOWN).getRelative(BlockFace.DOWN).getRelative(BlockFace.DOWN).getRelative(BlockFace.SOUTH).getRelative(BlockFace.SOUTH).getRelative(BlockFace.WEST).getRelative(BlockFace.WEST).setType(Material.STONE);
         }
      }
   }
}
