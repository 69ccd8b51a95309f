package unnamed;

/**
 * The callback a ThrottledHandler holds next to its handler.
 */
public interface HandlerCallback {
}
