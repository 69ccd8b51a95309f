/*
 * Resource implementation whose close has no effect.
 */
package unnamed;

/**
 * A {@link Resource} that holds nothing, so closing it does nothing.
 */
public final class NoOpCloser implements Resource {
    @Override
    public void close() {
    }
}
