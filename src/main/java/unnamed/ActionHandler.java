package unnamed;

/**
 * Handles the actions of a card (taps, visibility, video events) for the host app.
 */
public interface ActionHandler {
}
