package unnamed;

/**
 * Decoder of serialized cue subtitles.
 */
public class CuesSubtitleDecoder implements CaptionDecoder {
}
