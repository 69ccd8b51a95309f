/*
 * Groups the loader's five component lists. It stores the caller's list references without
 * copying, so later changes to those lists show through here. The lists are raw, so element types
 * go unchecked.
 */
package unnamed;

import java.util.List;

/**
 * The Coil loader's components: interceptors, and pairs (component, data class) of mappers,
 * keyers and fetchers; decoder factories.
 */
public final class ImageComponentRegistry {
    public final List interceptors;
    public final List mappers;
    public final List keyers;
    public final List fetchers;
    public final List decoderFactories;

    public ImageComponentRegistry(List interceptors, List mappers, List keyers, List fetchers,
            List decoderFactories) {
        this.interceptors = interceptors;
        this.mappers = mappers;
        this.keyers = keyers;
        this.fetchers = fetchers;
        this.decoderFactories = decoderFactories;
    }
}
