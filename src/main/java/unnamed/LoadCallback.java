package unnamed;

/**
 * Asked to continue loading for a source that wants more data; as a preload callback, told when
 * all loads finished and whether any failed.
 */
public interface LoadCallback {
    void onContinueLoadingRequested(Object source);

    void onFinished(boolean hadErrors);
}
