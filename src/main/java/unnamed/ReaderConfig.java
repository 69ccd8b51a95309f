package unnamed;

/**
 * Settings a SourceReader measures for.
 */
public interface ReaderConfig {
}
