/*
 * Offers no-op callbacks for subclasses to override; NONE is one shared instance of the base
 * class.
 */
package unnamed;

/**
 * Hears a request's outcome: onError on error, onSuccess on success. NONE hears nothing.
 */
public class RequestOutcomeListener {
    public static final RequestOutcomeListener NONE = new RequestOutcomeListener();

    public void onError() {
    }

    public void onSuccess(SuccessResult result) {
    }
}
