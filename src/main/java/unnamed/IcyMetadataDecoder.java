package unnamed;

/**
 * Decoder of ICY stream metadata.
 */
public class IcyMetadataDecoder implements MetadataDecoder {
}
