package unnamed;

/**
 * Base of the wrapper cases; {@link WrapperHolder} is the case that carries a {@link WrappedItem}.
 */
public abstract class WrapperBase {
}
