/*
 * Each constant carries its extension; tempExtension prefixes it, so ZIP gives ".temp.zip" and
 * partial and finished files differ by name.
 */
package unnamed;

/** The kinds of downloaded animation files kept in the cache, with their extensions. */
public enum CacheFileType {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }

    /** A file being written is named with ".temp" before the extension. */
    public String tempExtension() {
        return ".temp" + extension;
    }
}
