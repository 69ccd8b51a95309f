package unnamed;

/**
 * A card's parsed data: its log id and root element.
 */
public final class DivData {
    public final String logId;
    public final Element root;

    public DivData(String logId, Element root) {
        this.logId = logId;
        this.root = root;
    }
}
