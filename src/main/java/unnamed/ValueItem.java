package unnamed;

/**
 * What a {@link ValueWrapper2} carries.
 */
public interface ValueItem {
}
