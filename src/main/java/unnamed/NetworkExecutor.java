package unnamed;

/** Performs network requests (see TaggedHolder.performHttpRequest). */
public interface NetworkExecutor {
}
