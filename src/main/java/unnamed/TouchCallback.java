package unnamed;

/**
 * Receives a touched view and its motion event.
 */
public interface TouchCallback extends BiCallback {
}
