/*
 * Creates a new MediaCodec pattern on each call, with zero encrypted blocks and zero skipped
 * blocks.
 */
package unnamed;

import android.media.MediaCodec;

/** Encryption patterns for codec crypto info. */
public final class CryptoPatterns {
    private CryptoPatterns() {
    }

    /** The empty pattern: no encrypted or skipped blocks. */
    public static MediaCodec.CryptoInfo.Pattern create() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
