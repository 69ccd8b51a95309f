package unnamed;

/**
 * Decoder of SubRip subtitles.
 */
public class SubripSubtitleDecoder implements CaptionDecoder {
}
