/*
 * Nodes of a doubly linked ring; values stays null until a caller creates the list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One group of a grouped linked map: its key, its values (last added is taken first) and its
 * links in the circular list. A new entry links to itself.
 */
public final class LinkedEntry {
    public final Object key;
    public ArrayList values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Object key) {
        this.key = key;
        // The self-links make a one-node ring, so linking this entry into a ring needs no null
        // checks.
        this.next = this;
        this.prev = this;
    }
}
