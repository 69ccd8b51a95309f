package unnamed;

/**
 * The state a Holder exposes.
 */
public interface HeldState {
}
