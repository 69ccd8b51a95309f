/*
 * The LinkedHashMap starts empty and keeps its entries in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the open dialogs by their call id.
 */
public class DialogCoordinator {
    public final Map openDialogs = new LinkedHashMap();
}
