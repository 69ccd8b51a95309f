/*
 * An ImageInput built from a fetched file and its metadata, both passed unchanged to the
 * superclass.
 */
package unnamed;

import java.io.File;

/**
 * A fetched image source, which a decode task reads (ImageInput).
 */
public class FetchedSource extends ImageInput {
    public FetchedSource(File file, BaseFunction metadata) {
        super(file, metadata);
    }
}
