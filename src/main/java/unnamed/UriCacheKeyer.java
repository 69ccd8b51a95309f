/*
 * Builds memory-cache keys from uris. android.resource uris also carry the night-mode bits, while
 * every other uri keys by its plain string.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.Configuration;
import android.net.Uri;

/**
 * The memory cache key of a uri; a resource uri's key also holds the night mode.
 */
public final class UriCacheKeyer {
    public String key(Object data, FetchOptions options) {
        Uri uri = (Uri) data;
        if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme())) {
            Configuration config = options.context.getResources().getConfiguration();
            // data must be a Uri. On a night configuration the masked bits are 32, giving a key
            // such as "<uri>-32".
            return uri + "-" + (config.uiMode & Configuration.UI_MODE_NIGHT_MASK);
        }
        return uri.toString();
    }
}
