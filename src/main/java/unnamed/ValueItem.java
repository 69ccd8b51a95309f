package unnamed;

/**
 * What a {@link ValueItemEntry} carries.
 */
public interface ValueItem {
}
