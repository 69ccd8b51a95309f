/*
 * Holds one parsed card: the log id and root element are fixed at construction, while the
 * variables map starts empty and a view showing the card copies it into its own variables.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * A card's parsed data: its log id, root element and variables (their values by name).
 */
public final class DivData {
    public final String logId;
    public final Element root;
    public final LinkedHashMap variables = new LinkedHashMap();

    public DivData(String logId, Element root) {
        this.logId = logId;
        this.root = root;
    }
}
