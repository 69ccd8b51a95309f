package unnamed;

/**
 * Base type of readers such as SourceReader.
 */
public interface ReaderBase {
}
