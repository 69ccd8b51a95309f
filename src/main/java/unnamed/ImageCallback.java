/*
 * A Handler bound to the given looper: everything posted to it runs on that looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler an image loader delivers its results on.
 */
public final class ImageCallback extends Handler {
    public ImageCallback(Looper looper) {
        super(looper);
    }
}
