package unnamed;

/**
 * What a {@link ValueWrapper} carries.
 */
public interface Source {
}
