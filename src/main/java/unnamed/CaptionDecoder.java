package unnamed;

/**
 * Decodes one kind of subtitles.
 */
public interface CaptionDecoder {
}
