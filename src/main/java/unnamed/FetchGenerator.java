/*
 * Steps through data sources; callers repeat startNext until it returns false, or call cancel.
 */
package unnamed;

/**
 * Finds and starts the fetch of one source of data after another.
 */
public interface FetchGenerator {
    /**
     * Starts the next fetch; false when there is none left.
     */
    boolean startNext();

    void cancel();
}
