/*
 * Links one call to its event listener and reports when body transfer finishes.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;

/**
 * One request/response pair of a call; it tells the call's listener when a body ends or fails.
 */
public final class HttpExchange {
    public final Call call;
    public final CallEventListener eventListener;

    public HttpExchange(Call call, CallEventListener eventListener) {
        this.call = call;
        this.eventListener = eventListener;
    }

    /**
     * Reports the end of the request and/or response body: failed with e, or ended after
     * bytesRead bytes. Returns e.
     */
    public IOException bodyComplete(long bytesRead, boolean responseDone, boolean requestDone, IOException e) {
        // The request and response flags are independent, so one call can report both sides with
        // the same byte count or error.
        if (requestDone) {
            if (e != null) {
                eventListener.requestFailed(call, e);
            } else {
                eventListener.requestBodyEnd(call, bytesRead);
            }
        }
        if (responseDone) {
            if (e != null) {
                eventListener.responseFailed(call, e);
            } else {
                eventListener.responseBodyEnd(call, bytesRead);
            }
        }
        // Returning e lets a caller write throw bodyComplete(...) and report and rethrow in one
        // step. A null e means success.
        return e;
    }
}
