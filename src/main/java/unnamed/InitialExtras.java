package unnamed;

import java.util.LinkedHashMap;

/**
 * Creation extras handed to a view model factory: values by key.
 */
public abstract class InitialExtras {
    public final LinkedHashMap values = new LinkedHashMap();
}
