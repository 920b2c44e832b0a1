// Stand-in for the Bukkit API, written from this project's callers; see README.md.
package org.bukkit.enchantments;

/**
 * An enchantment, told apart by identity. The constants carry the game's ids and normal maximum
 * levels; a plugin makes its own with an id and says which items it targets.
 */
public abstract class Enchantment {

    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Known(0, 4, EnchantmentTarget.ARMOR);
    public static final Enchantment PROTECTION_FIRE = new Known(1, 4, EnchantmentTarget.ARMOR);
    public static final Enchantment PROTECTION_FALL = new Known(2, 4, EnchantmentTarget.ARMOR_FEET);
    public static final Enchantment PROTECTION_EXPLOSIONS = new Known(3, 4, EnchantmentTarget.ARMOR);
    public static final Enchantment PROTECTION_PROJECTILE = new Known(4, 4, EnchantmentTarget.ARMOR);
    public static final Enchantment OXYGEN = new Known(5, 3, EnchantmentTarget.ARMOR_HEAD);
    public static final Enchantment WATER_WORKER = new Known(6, 1, EnchantmentTarget.ARMOR_HEAD);
    public static final Enchantment THORNS = new Known(7, 3, EnchantmentTarget.ARMOR);
    public static final Enchantment DAMAGE_ALL = new Known(16, 5, EnchantmentTarget.WEAPON);
    public static final Enchantment DAMAGE_UNDEAD = new Known(17, 5, EnchantmentTarget.WEAPON);
    public static final Enchantment DAMAGE_ARTHROPODS = new Known(18, 5, EnchantmentTarget.WEAPON);
    public static final Enchantment KNOCKBACK = new Known(19, 2, EnchantmentTarget.WEAPON);
    public static final Enchantment FIRE_ASPECT = new Known(20, 2, EnchantmentTarget.WEAPON);
    public static final Enchantment LOOT_BONUS_MOBS = new Known(21, 3, EnchantmentTarget.WEAPON);
    public static final Enchantment DIG_SPEED = new Known(32, 5, EnchantmentTarget.TOOL);
    public static final Enchantment DURABILITY = new Known(34, 3, EnchantmentTarget.ALL);
    public static final Enchantment LOOT_BONUS_BLOCKS = new Known(35, 3, EnchantmentTarget.TOOL);
    public static final Enchantment ARROW_DAMAGE = new Known(48, 5, EnchantmentTarget.BOW);
    public static final Enchantment ARROW_KNOCKBACK = new Known(49, 2, EnchantmentTarget.BOW);
    public static final Enchantment LUCK = new Known(61, 3, EnchantmentTarget.FISHING_ROD);
    public static final Enchantment LURE = new Known(62, 3, EnchantmentTarget.FISHING_ROD);

    private final int id;

    public Enchantment(int id) {
        this.id = id;
    }

    public abstract EnchantmentTarget getItemTarget();

    /**
     * The highest level that ItemStack.addEnchantment accepts. An enchantment made from an id alone
     * sets no maximum.
     */
    public int getMaxLevel() {
        // In Bukkit, getMaxLevel is abstract, so each subclass must define it. This stub gives
        // Integer.MAX_VALUE to any subclass that does not override it.
        return Integer.MAX_VALUE;
    }

    private static final class Known extends Enchantment {

        private final int maxLevel;
        private final EnchantmentTarget itemTarget;

        Known(int id, int maxLevel, EnchantmentTarget itemTarget) {
            super(id);
            this.maxLevel = maxLevel;
            this.itemTarget = itemTarget;
        }

        @Override
        public EnchantmentTarget getItemTarget() {
            return itemTarget;
        }

        @Override
        public int getMaxLevel() {
            return maxLevel;
        }
    }
}
