/*
 * Supplies the list of TabItem objects a TabsAdapter pages through.
 */
package unnamed;

import java.util.List;

/**
 * The tabs a tabs adapter shows (TabItem).
 */
public interface TabsData {
    List getTabs();
}
