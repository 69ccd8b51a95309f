/*
 * The two six-byte signatures a GIF file begins with, prebuilt as UTF-8 ByteStrings for comparison
 * with fetched bytes.
 */
package unnamed;

import okio.ByteString;

/**
 * The headers of animated GIFs: the current (89a) and the legacy (87a) version.
 */
public final class AnimatedImageHeaders {
    public static final ByteString current = ByteString.encodeUtf8("GIF89a");
    public static final ByteString legacy = ByteString.encodeUtf8("GIF87a");

    private AnimatedImageHeaders() {
    }
}
