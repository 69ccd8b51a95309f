package unnamed;

/**
 * One decoded metadata entry.
 */
public interface MetadataItem {
}
