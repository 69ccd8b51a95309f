package unnamed;

/**
 * Holder of one div and its view state (written by group vmap; only the type is needed here).
 */
public final class DivHolder {
}
