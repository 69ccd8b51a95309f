/*
 * Five separate lists, one per part kind, each keeping parts in the order they were added. The
 * list references are final, but the lists themselves stay mutable.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Collects an image pipeline's parts: interceptors, mappers, keyers, fetchers and decoders.
 */
public final class ComponentRegistryBuilder {
    public final ArrayList interceptors = new ArrayList();
    public final ArrayList mappers = new ArrayList();
    public final ArrayList keyers = new ArrayList();
    public final ArrayList fetchers = new ArrayList();
    public final ArrayList decoders = new ArrayList();
}
