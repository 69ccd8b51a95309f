/*
 * Maps the paths of state divs to their current state ids, per card.
 */
package unnamed;

import java.util.HashMap;

/**
 * The current state id of each state div of a card, by path.
 */
public final class DivStateCache {
    public final HashMap states = new HashMap();
}
