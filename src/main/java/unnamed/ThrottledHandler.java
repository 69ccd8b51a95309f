/*
 * Holds an Android Handler and a HandlerCallback in two mutable public fields.
 */
package unnamed;

import android.os.Handler;

public final class ThrottledHandler {
    public Handler handler;
    public HandlerCallback callback;
}
