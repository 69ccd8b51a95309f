package unnamed;

/**
 * What a {@link SourceWrapper} carries.
 */
public interface WrappedSource {
}
