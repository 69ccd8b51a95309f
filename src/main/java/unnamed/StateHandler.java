package unnamed;

/**
 * Told when a state div switches to another state.
 */
public interface StateHandler {
}
