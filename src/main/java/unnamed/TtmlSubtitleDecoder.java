package unnamed;

/**
 * Decoder of TTML subtitles.
 */
public class TtmlSubtitleDecoder implements CaptionDecoder {
}
