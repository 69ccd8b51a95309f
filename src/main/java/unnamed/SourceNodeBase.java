package unnamed;

/**
 * Base of the source node cases; {@link SourceWrapper} is the case that carries a
 * {@link WrappedSource}.
 */
public abstract class SourceNodeBase {
}
