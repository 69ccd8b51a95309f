/*
 * Pairs a support test on a track format with creation of its decoder.
 */
package unnamed;

/**
 * Makes subtitle decoders by MIME type.
 */
public interface CaptionDecoderFactory {
    boolean isSupportedFormat(TrackFormat format);

    CaptionDecoder createSubtitleDecoder(TrackFormat format);
}
