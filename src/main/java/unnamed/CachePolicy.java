/*
 * Singleton with no state or methods; COMPANION is its only instance.
 */
package unnamed;

/**
 * The companion of the Cache-Control directives: okhttp's CacheControl.parse reads them from the
 * headers.
 */
public final class CachePolicy {
    public static final CachePolicy COMPANION = new CachePolicy();

    private CachePolicy() {
    }
}
