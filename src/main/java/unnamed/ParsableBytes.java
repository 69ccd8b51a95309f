/*
 * Adds nothing to ResourceSource except a constructor that passes limit straight to it.
 */
package unnamed;

/**
 * A scratch byte array for parsing container headers.
 */
public class ParsableBytes extends ResourceSource {
    public ParsableBytes(int limit) {
        super(limit);
    }
}
