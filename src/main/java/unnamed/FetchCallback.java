/*
 * Receives the outcome of a fetch: either the data or the exception that stopped it.
 */
package unnamed;

/**
 * Told the outcome of a data fetch.
 */
public interface FetchCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);
}
