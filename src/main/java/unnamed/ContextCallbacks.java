package unnamed;

/**
 * The owner of a div context (a screen), which the context's views follow.
 */
public interface ContextCallbacks {
}
