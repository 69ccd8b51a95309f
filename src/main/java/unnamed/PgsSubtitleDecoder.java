package unnamed;

/**
 * Decoder of PGS subtitles.
 */
public class PgsSubtitleDecoder implements CaptionDecoder {
}
