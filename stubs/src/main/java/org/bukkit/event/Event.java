// Stand-in for the Bukkit API, written from this project's callers; see README.md.
package org.bukkit.event;

/**
 * Something that happened on the server, handed to every registered handler of its type.
 */
public abstract class Event {
}
