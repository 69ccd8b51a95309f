/*
 * Holds the container format names as given, keeping the caller's array itself.
 */
package unnamed;

/**
 * The extractors a progressive source tries on its stream, by container format name.
 */
public final class ExtractorSettings {
    public final String[] formats;

    public ExtractorSettings(String[] formats) {
        this.formats = formats;
    }
}
