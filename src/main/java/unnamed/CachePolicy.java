package unnamed;

import okhttp3.CacheControl;

/**
 * Cache-Control directives; okhttp's CacheControl parses them (COMPANION.parse(headers)).
 */
public final class CachePolicy {
    public static final CacheControl.Companion COMPANION = CacheControl.Companion;

    private CachePolicy() {
    }
}
