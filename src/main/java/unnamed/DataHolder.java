package unnamed;

/**
 * Logs the events of a card (clicks, visibility) for the host app.
 */
public interface DataHolder {
}
