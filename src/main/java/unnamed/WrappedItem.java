package unnamed;

/**
 * What a {@link WrapperHolder} carries.
 */
public interface WrappedItem {
}
