package unnamed;

/**
 * Decoder of DVB application table metadata.
 */
public class AitDecoder implements MetadataDecoder {
}
