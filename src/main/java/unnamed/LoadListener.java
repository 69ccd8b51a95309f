/*
 * Callbacks for a load's start, completion, cancellation and failure.
 */
package unnamed;

public interface LoadListener extends BaseListener {
    void onCancel();

    void onError(Exception ex);

    void onComplete();

    void onStart();
}
