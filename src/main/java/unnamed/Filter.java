package unnamed;

/**
 * A test on a single value.
 */
public interface Filter {
    /**
     * Returns whether input passes the test.
     */
    boolean apply(Object input);
}
