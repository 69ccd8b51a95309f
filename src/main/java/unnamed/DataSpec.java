/*
 * Describes one data request as immutable fields set once by the constructor. The headers map and
 * the body array are stored by reference, so later changes to them show through. For example,
 * position 100 with length -1 asks for everything from byte 100 onward.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * A request for data: uri, http method (1 GET), body and headers, the byte range (length -1 to
 * the end), cache key and flags.
 */
public final class DataSpec {
    public final Uri uri;
    public final long uriPositionOffset;
    public final int httpMethod;
    public final byte[] httpBody;
    public final Map<String, String> httpRequestHeaders;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;
    public final Object customData;

    public DataSpec(Uri uri, long uriPositionOffset, int httpMethod, byte[] httpBody, Map<String, String> httpRequestHeaders,
                    long position, long length, String key, int flags, Object customData) {
        this.uri = uri;
        this.uriPositionOffset = uriPositionOffset;
        this.httpMethod = httpMethod;
        this.httpBody = httpBody;
        this.httpRequestHeaders = httpRequestHeaders;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
        this.customData = customData;
    }
}
