package unnamed;

/**
 * Asked to continue loading for a source that wants more data.
 */
public interface LoadCallback {
    void onContinueLoadingRequested(Object source);
}
