package unnamed;

/**
 * A media source factory for one content type.
 */
public interface SourceFactory {
}
