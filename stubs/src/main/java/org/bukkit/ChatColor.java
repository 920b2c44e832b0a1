// Stand-in for the Bukkit API, written from this project's callers; see README.md.
package org.bukkit;

/**
 * A colour prints as the section sign and its code character, so it adds no digit to a text.
 */
public enum ChatColor {
    RED('c'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
