/*
 * Holds the initialization data for a binary subtitle decoder, or null when it is built without
 * any.
 */
package unnamed;

import java.util.List;

/**
 * Decoder of binary subtitle streams: DVB subtitles (with initialization data) or MP4 WebVTT
 * (without).
 */
public class BinarySubtitleDecoder implements CaptionDecoder {
    public final List initData;

    public BinarySubtitleDecoder(List initData) {
        this.initData = initData;
    }

    public BinarySubtitleDecoder() {
        this.initData = null;
    }
}
