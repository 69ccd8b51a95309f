package unnamed;

/**
 * Decoder of event message metadata.
 */
public class EmsgDecoder implements MetadataDecoder {
}
