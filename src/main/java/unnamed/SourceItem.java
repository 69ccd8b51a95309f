package unnamed;

/**
 * What a {@link SourceHolder} carries.
 */
public interface SourceItem {
}
