package unnamed;

/**
 * Decoder of SCTE-35 splice metadata.
 */
public class Scte35Decoder implements MetadataDecoder {
}
