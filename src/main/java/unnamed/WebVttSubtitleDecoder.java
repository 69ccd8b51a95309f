package unnamed;

/**
 * Decoder of WebVTT subtitles.
 */
public class WebVttSubtitleDecoder implements CaptionDecoder {
}
