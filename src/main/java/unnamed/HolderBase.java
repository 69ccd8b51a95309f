package unnamed;

/**
 * Base of the holder cases; {@link SourceHolder} is the case that carries a {@link SourceItem}.
 */
public abstract class HolderBase {
}
