/*
 * Declares how a decoded resource goes to a cache file: encodeStrategy picks the form that is
 * cached, and write returns a boolean.
 */
package unnamed;

import java.io.File;

/** Writes a decoded resource to a cache file. */
public interface ResourceWriter {
    /** How the resource is cached (source data or transformed resource). */
    int encodeStrategy(EncodeOptions options);

    boolean write(Object data, File file, EncodeOptions options);
}
