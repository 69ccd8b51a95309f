package unnamed;

/**
 * Decodes one kind of media metadata.
 */
public interface MetadataDecoder {
}
