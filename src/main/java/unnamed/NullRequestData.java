/*
 * Singleton marker standing for a request given no data.
 */
package unnamed;

/**
 * The data of a request that was given none.
 */
public final class NullRequestData {
    public static final NullRequestData INSTANCE = new NullRequestData();

    private NullRequestData() {
    }
}
