/*
 * A LinkedHashMap keeps the extras in the order they were put.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Extra values handed to a view model factory, by key (e.g. ExtrasKey.APPLICATION).
 */
public class ViewModelExtras {
    public final LinkedHashMap values = new LinkedHashMap();
}
