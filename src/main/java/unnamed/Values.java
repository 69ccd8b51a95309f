/*
 * Abstract strategy returning a cleaned chain for a hostname and a raw chain.
 */
package unnamed;

import java.util.List;

/**
 * Cleans a server's certificate chain: the chain as verified for the host, from the server's own
 * certificate up to a trusted root.
 */
public abstract class Values {
    public abstract List clean(String hostname, List chain);
}
