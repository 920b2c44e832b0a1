/*
 * Raises the Sharpness level of a held sword by one when a player left-clicks the centre block of
 * a matching structure of blocks, for each step from level 4 to 10. The single handler first
 * filters out clicks that are not a left click on a block with a sword. It then resolves every
 * block position that any stage could inspect, relative to the clicked block, and tries the stages
 * in ascending order of level. A stage fires only when the sword's Sharpness level equals that
 * stage's level exactly and each block it checks has the required material. A match plays effects,
 * rewrites the structure with other blocks, adds the next Sharpness level and sends a red chat
 * message; no state is kept between clicks, so progress lives in the item's enchantment and in the
 * world's blocks.
 */
package me.quadenia;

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
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Holds no fields; all data comes from the event, the player's held item and the blocks around the
 * clicked one.
 */
public class PlayerListener implements Listener {

    /**
     * Registers the new instance with the server's plugin manager at construction, so callers only
     * need to create one; each extra instance would be registered too and run the handler again on
     * the same click.
     */
    public PlayerListener(OPEnchants plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    /**
     * Runs for every player interaction; early returns discard anything but a left click on a
     * block with a sword-type item, and any failed pattern check ends the whole call.
     */
    @EventHandler
    public void onClick(PlayerInteractEvent e) {
        // Only LEFT_CLICK_BLOCK passes, which also means getClickedBlock() below refers to a real
        // block; clicks into the air or right clicks are ignored.
        if (e.getAction() != Action.LEFT_CLICK_BLOCK) {
            return;
        }
        // An empty hand gives a null item here, so this return prevents the null dereferences in
        // the checks that follow.
        if (e.getItem() == null) {
            return;
        }
        // Guards the case where the hand is reported as an AIR stack rather than null.
        if (e.getItem().getType().equals(Material.AIR)) {
            return;
        }
        // Matches by the material's name, so any material whose lowercased name contains "sword"
        // passes; for example DIAMOND_SWORD becomes "diamond_sword" and passes, while a diamond
        // axe does not.
        if (!e.getItem().getType().toString().toLowerCase().contains("sword")) {
            return;
        }
        Player p = e.getPlayer();
        // C is the clicked block and the centre of every pattern; all other blocks below are
        // reached from it one step at a time with getRelative.
        Block C = e.getClickedBlock();
        // Variable names spell out the offset from C: each D is one block down, and each N, S, E
        // or W letter is one block in that direction, so DDDDNNEE is four down, two north and two
        // east of C.
        Block N = C.getRelative(BlockFace.NORTH);
        Block S = C.getRelative(BlockFace.SOUTH);
        Block E = C.getRelative(BlockFace.EAST);
        Block W = C.getRelative(BlockFace.WEST);
        // Diagonal neighbours on C's own layer; together with N, S, E and W they form the 3x3 ring
        // used by the level 4 and level 6 stages.
        Block NW = C.getRelative(BlockFace.NORTH_WEST);
        Block NE = C.getRelative(BlockFace.NORTH_EAST);
        Block SW = C.getRelative(BlockFace.SOUTH_WEST);
        Block SE = C.getRelative(BlockFace.SOUTH_EAST);
        // D is directly under C; the D-prefixed blocks below form the 3x3 layer one block beneath
        // the clicked one.
        Block D = C.getRelative(BlockFace.DOWN);
        // Edge neighbours of D, reached by stepping north, south, east or west from D.
        Block DN = D.getRelative(BlockFace.NORTH);
        Block DS = D.getRelative(BlockFace.SOUTH);
        Block DE = D.getRelative(BlockFace.EAST);
        Block DW = D.getRelative(BlockFace.WEST);
        // Corners of the layer below are built from the edge blocks, so DNW is D moved north and
        // then west; the result is the same block as moving diagonally.
        Block DNW = DN.getRelative(BlockFace.WEST);
        Block DNE = DN.getRelative(BlockFace.EAST);
        Block DSW = DS.getRelative(BlockFace.WEST);
        Block DSE = DS.getRelative(BlockFace.EAST);
        // Each deeper layer is made by moving the block above it down once, so the DD set mirrors
        // the D set one block lower.
        Block DD = D.getRelative(BlockFace.DOWN);
        Block DDN = DN.getRelative(BlockFace.DOWN);
        Block DDS = DS.getRelative(BlockFace.DOWN);
        Block DDE = DE.getRelative(BlockFace.DOWN);
        Block DDW = DW.getRelative(BlockFace.DOWN);
        Block DDNW = DNW.getRelative(BlockFace.DOWN);
        Block DDNE = DNE.getRelative(BlockFace.DOWN);
        Block DDSW = DSW.getRelative(BlockFace.DOWN);
        Block DDSE = DSE.getRelative(BlockFace.DOWN);
        // Third layer under C: DDD and its eight neighbours, used by the level 8 and level 9
        // stages.
        Block DDD = DD.getRelative(BlockFace.DOWN);
        Block DDDN = DDN.getRelative(BlockFace.DOWN);
        Block DDDS = DDS.getRelative(BlockFace.DOWN);
        Block DDDE = DDE.getRelative(BlockFace.DOWN);
        Block DDDW = DDW.getRelative(BlockFace.DOWN);
        Block DDDNW = DDNW.getRelative(BlockFace.DOWN);
        Block DDDNE = DDNE.getRelative(BlockFace.DOWN);
        Block DDDSW = DDSW.getRelative(BlockFace.DOWN);
        Block DDDSE = DDSE.getRelative(BlockFace.DOWN);
        // Fourth layer under C, whose centre and 3x3 ring are checked by the final stage.
        Block DDDD = DDD.getRelative(BlockFace.DOWN);
        Block DDDDN = DDDN.getRelative(BlockFace.DOWN);
        Block DDDDS = DDDS.getRelative(BlockFace.DOWN);
        Block DDDDE = DDDE.getRelative(BlockFace.DOWN);
        Block DDDDW = DDDW.getRelative(BlockFace.DOWN);
        Block DDDDNW = DDDNW.getRelative(BlockFace.DOWN);
        Block DDDDNE = DDDNE.getRelative(BlockFace.DOWN);
        Block DDDDSW = DDDSW.getRelative(BlockFace.DOWN);
        Block DDDDSE = DDDSE.getRelative(BlockFace.DOWN);
        // Blocks two steps away from C on its own layer; they are never checked themselves but
        // serve as starting points for the 5x5 outer ring four layers down.
        Block NN = N.getRelative(BlockFace.NORTH);
        Block SS = S.getRelative(BlockFace.SOUTH);
        Block NNE = NE.getRelative(BlockFace.NORTH);
        Block NNW = NW.getRelative(BlockFace.NORTH);
        Block SSE = SE.getRelative(BlockFace.SOUTH);
        Block SSW = SW.getRelative(BlockFace.SOUTH);
        // Two-step diagonals; for example NNEE is two north and two east of C, a corner of the 5x5
        // square.
        Block NNEE = NNE.getRelative(BlockFace.EAST);
        Block NNWW = NNW.getRelative(BlockFace.WEST);
        Block SSEE = SSE.getRelative(BlockFace.EAST);
        Block SSWW = SSW.getRelative(BlockFace.WEST);
        // Two steps east and west of C, giving the remaining edges of the 5x5 square together with
        // their north and south side blocks.
        Block EE = E.getRelative(BlockFace.EAST);
        Block WW = W.getRelative(BlockFace.WEST);
        Block EEN = EE.getRelative(BlockFace.NORTH);
        Block EES = EE.getRelative(BlockFace.SOUTH);
        Block WWN = WW.getRelative(BlockFace.NORTH);
        Block WWS = WW.getRelative(BlockFace.SOUTH);
        // Each outer-ring position is carried down one layer at a time, reaching depth four after
        // four rounds of DOWN steps.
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
        // Second round of DOWN steps for the outer ring.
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
        // Third round of DOWN steps for the outer ring.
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
        // Fourth round: these sixteen blocks form the full outer ring of a 5x5 square centred
        // under C at depth four. Worked example, given that north is negative Z and east is
        // positive X: with C at (10, 64, 10), DDDDNNEE is at (12, 60, 8).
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
        // Items without Sharpness skip every stage; a sword below level 4 reaches the stages but
        // matches none, because each stage requires an exact level.
        if (e.getItem().getItemMeta().hasEnchant(Enchantment.DAMAGE_ALL)) {
            // Stage for level 4: on C's own layer, C must be a diamond block, N, S, E and W gold
            // blocks and the four diagonals iron blocks. Only C's material is part of this
            // condition, so a level 4 sword clicking any other block falls through to the later
            // stages, which need other levels.
            if (e.getItem().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL) == 4 && C.getType().equals(Material.DIAMOND_BLOCK)) {
                // From here each mismatch returns from the whole handler rather than just leaving
                // this stage; later stages cannot match anyway, since they need a different level.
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
                // Corner checks; the layers above and below C are not examined by this stage.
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
                // Effects are played at the clicked block's location: an explosion sound at volume
                // 1 and pitch 3, then lightning that is only visual and causes no damage or fire.
                e.getClickedBlock().getWorld().playSound(e.getClickedBlock().getLocation(), Sound.EXPLODE, 1, 3);
                e.getClickedBlock().getWorld().strikeLightningEffect(e.getClickedBlock().getLocation());
                // Rewriting C removes the diamond block, so the structure cannot be used twice. It
                // also means the next stage's test on C, which needs obsidian, fails on this same
                // click, so one click advances by one level at most.
                C.setType(Material.MOSSY_COBBLESTONE);
                N.setType(Material.COBBLESTONE);
                S.setType(Material.COBBLESTONE);
                E.setType(Material.COBBLESTONE);
                W.setType(Material.COBBLESTONE);
                NW.setType(Material.COAL_BLOCK);
                NE.setType(Material.COAL_BLOCK);
                SW.setType(Material.COAL_BLOCK);
                SE.setType(Material.COAL_BLOCK);
                // Plain addEnchantment is enough for level 5, which is within Sharpness's normal
                // maximum; the later stages use addUnsafeEnchantment because Bukkit rejects levels
                // beyond the normal maximum through this method.
                e.getItem().addEnchantment(Enchantment.DAMAGE_ALL, 5);
                // The message is sent only to the clicking player, not broadcast.
                p.sendMessage(ChatColor.RED + "You begin to feel stronger...");
            }
            // Stage for level 5: C must be obsidian with torches on its four edge sides (its
            // diagonals are not checked), resting on a copy of the level 4 pattern one layer down.
            if (e.getItem().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL) == 5 && C.getType().equals(Material.OBSIDIAN)) {
                // Torch checks on C's layer; any torch missing or replaced ends the handler.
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
                // The layer below must repeat the level 4 layout: diamond centre, gold edges, iron
                // corners.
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
                // Same effect pair as the other stages, anchored at the clicked obsidian block.
                e.getClickedBlock().getWorld().playSound(e.getClickedBlock().getLocation(), Sound.EXPLODE, 1, 3);
                e.getClickedBlock().getWorld().strikeLightningEffect(e.getClickedBlock().getLocation());
                // C becomes netherrack, which does not satisfy the obsidian test of the level 6
                // stage, so this click stops here even though the level is now 6.
                C.setType(Material.NETHERRACK);
                N.setType(Material.REDSTONE_TORCH_ON);
                S.setType(Material.REDSTONE_TORCH_ON);
                E.setType(Material.REDSTONE_TORCH_ON);
                W.setType(Material.REDSTONE_TORCH_ON);
                // The lower layer is rewritten with the same mossy cobblestone, cobblestone and
                // coal layout that the level 4 stage leaves behind.
                D.setType(Material.MOSSY_COBBLESTONE);
                DN.setType(Material.COBBLESTONE);
                DS.setType(Material.COBBLESTONE);
                DE.setType(Material.COBBLESTONE);
                DW.setType(Material.COBBLESTONE);
                DNW.setType(Material.COAL_BLOCK);
                DNE.setType(Material.COAL_BLOCK);
                DSW.setType(Material.COAL_BLOCK);
                DSE.setType(Material.COAL_BLOCK);
                // Level 6 exceeds Sharpness's normal maximum, so the unsafe variant is used from
                // here on.
                e.getItem().addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 6);
                p.sendMessage(ChatColor.RED + "Your sword begins to glow...");
            }
            // Stage for level 6: C is obsidian as in the previous stage, but now the ring around
            // it must be diamond edges and torch corners, above a gold centre surrounded by eight
            // iron blocks.
            if (e.getItem().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL) == 6 && C.getType().equals(Material.OBSIDIAN)) {
                // Diamond blocks on C's four edge sides; this is the main difference from the
                // level 5 layout, where torches stand there.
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
                // The torches sit on the diagonals here, unlike the level 5 stage.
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
                // Layer below: gold centre, and all eight surrounding blocks must be iron, edges
                // and corners alike.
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
                // A match rewrites both layers: netherrack centre, mossy cobblestone edges and
                // redstone torch corners on top, then cobblestone surrounded by coal below.
                e.getClickedBlock().getWorld().playSound(e.getClickedBlock().getLocation(), Sound.EXPLODE, 1, 3);
                e.getClickedBlock().getWorld().strikeLightningEffect(e.getClickedBlock().getLocation());
                // C becomes netherrack, which does not pass the lapis test of the level 7 stage on
                // this click.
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
                // Adds level 7 with the unsafe method because it is above the normal maximum.
                e.getItem().addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 7);
                p.sendMessage(ChatColor.RED + "You begin to feel power course through your veins...");
            }
            // Stage for level 7: C must be a lapis block, and the pattern spans two layers below
            // it; C's own horizontal neighbours are not checked at all.
            if (e.getItem().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL) == 7 && C.getType().equals(Material.LAPIS_BLOCK)) {
                // First layer below: emerald centre with diamond edges; its diagonal blocks are
                // not checked.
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
                // Second layer below: diamond centre, obsidian edges and iron corners.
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
                // Corner checks on the second layer below; no third layer is involved at this
                // stage.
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
                // On a match the effects play at the lapis block before any blocks are changed.
                e.getClickedBlock().getWorld().playSound(e.getClickedBlock().getLocation(), Sound.EXPLODE, 1, 3);
                e.getClickedBlock().getWorld().strikeLightningEffect(e.getClickedBlock().getLocation());
                // C becomes soul sand, so the level 8 stage's bookshelf test on C fails on this
                // click.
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
                // The coal rewrite covers the same four corners that were checked as iron, in a
                // different order, which does not change the result.
                DDNE.setType(Material.COAL_BLOCK);
                DDSE.setType(Material.COAL_BLOCK);
                DDNW.setType(Material.COAL_BLOCK);
                DDSW.setType(Material.COAL_BLOCK);
                // Raises the level to 8.
                e.getItem().addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 8);
                p.sendMessage(ChatColor.RED + "Your urge to kill increases all the more...");
            }
            // Stage for level 8: C must be a bookshelf, above three checked layers with emerald,
            // emerald and emerald centres.
            if (e.getItem().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL) == 8 && C.getType().equals(Material.BOOKSHELF)) {
                // First layer below: lapis centre with torches on the edges; its corners are not
                // checked.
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
                // Second layer below: emerald centre with redstone blocks on the edges; its
                // corners are not checked.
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
                // Third layer below: diamond corners, obsidian edges and an emerald centre, the
                // only layer in this stage where all nine blocks are checked.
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
                // The last check is the third layer's centre; it comes after its ring, but as all
                // checks must pass, order makes no difference to the result.
                if (!DDD.getType().equals(Material.EMERALD_BLOCK)) {
                    return;
                }
                // Effects fire only once every one of the checks above has passed.
                e.getClickedBlock().getWorld().playSound(e.getClickedBlock().getLocation(), Sound.EXPLODE, 1, 3);
                e.getClickedBlock().getWorld().strikeLightningEffect(e.getClickedBlock().getLocation());
                // The three lower layers are rewritten before C, unlike the earlier stages, which
                // change C first.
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
                // C becomes WOOD, which does not pass the enchantment-table test of the level 9
                // stage on this click.
                C.setType(Material.WOOD);
                // Raises the level to 9, the last level before the final stage.
                e.getItem().addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 9);
                p.sendMessage(ChatColor.RED + "Your sword's strength makes the mobs run and hide...");
            }
            // Final stage, for level 9: C must be an enchantment table above four checked layers,
            // the deepest being a 5x5 square of 25 blocks.
            if (e.getItem().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL) == 9 && C.getType().equals(Material.ENCHANTMENT_TABLE)) {
                // First layer below: emerald centre with STEP blocks on its four edge sides.
                if (!D.getType().equals(Material.EMERALD_BLOCK)) {
                    return;
                }
                // STEP is compared by material alone, so any slab variant of that material passes.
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
                // Second layer below: emerald centre, fire on the edges and torches on the
                // corners.
                if (!DD.getType().equals(Material.EMERALD_BLOCK)) {
                    return;
                }
                // Fire counts as a block material, so these positions must be burning when the
                // sword is clicked.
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
                // Third layer below: obsidian corners, netherrack edges and a redstone block
                // centre.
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
                // Fourth layer below: emerald centre, diamond 3x3 ring and an iron outer ring.
                if (!DDDD.getType().equals(Material.EMERALD_BLOCK)) {
                    return;
                }
                // The eight diamond checks cover the full 3x3 ring around DDDD, edges and corners.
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
                // The sixteen iron checks cover every block of the 5x5 square's outer ring, built
                // from the two-step blocks resolved earlier.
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
                // Corner blocks of the 5x5 square, two steps in each direction from the centre.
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
                // The final stage plays one extra sound, the dragon death at volume 1 and pitch 1,
                // after the usual explosion and lightning.
                e.getClickedBlock().getWorld().playSound(e.getClickedBlock().getLocation(), Sound.EXPLODE, 1, 3);
                e.getClickedBlock().getWorld().strikeLightningEffect(e.getClickedBlock().getLocation());
                e.getClickedBlock().getWorld().playSound(e.getClickedBlock().getLocation(), Sound.ENDERDRAGON_DEATH, 1, 1);
                // C becomes glowstone; no stage tests for glowstone or for a level of 10, so a
                // level 10 sword triggers nothing further.
                C.setType(Material.GLOWSTONE);
                // The top two layers under C are cleared to air, apart from the second layer's
                // ring.
                D.setType(Material.AIR);
                DN.setType(Material.AIR);
                DS.setType(Material.AIR);
                DE.setType(Material.AIR);
                DW.setType(Material.AIR);
                DD.setType(Material.AIR);
                // Fire is placed where fire was required, leaving that ring burning after the
                // rewrite.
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
                // The third layer's centre becomes lava.
                DDD.setType(Material.LAVA);
                // The fourth layer's centre becomes iron, which sits directly under the lava
                // placed at the centre of the layer above.
                DDDD.setType(Material.IRON_BLOCK);
                DDDDN.setType(Material.MOSSY_COBBLESTONE);
                DDDDS.setType(Material.MOSSY_COBBLESTONE);
                DDDDE.setType(Material.MOSSY_COBBLESTONE);
                DDDDW.setType(Material.MOSSY_COBBLESTONE);
                DDDDNW.setType(Material.MOSSY_COBBLESTONE);
                DDDDNE.setType(Material.MOSSY_COBBLESTONE);
                DDDDSW.setType(Material.MOSSY_COBBLESTONE);
                DDDDSE.setType(Material.MOSSY_COBBLESTONE);
                // The whole 5x5 outer ring of the deepest layer becomes stone.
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
                // Sets Sharpness to 10, the highest level this handler gives.
                e.getItem().addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 10);
                // Last of the chat messages, sent when the final stage completes.
                p.sendMessage(ChatColor.RED + "Your sword's potential is now maxed out!");
            }
        }

    }

}
