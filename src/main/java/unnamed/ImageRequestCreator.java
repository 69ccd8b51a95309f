/*
 * Pairs the image engine with a RequestData built from the uri and 0. nextRequestId is one
 * AtomicInteger shared by all instances and starting at 0, so ids can be drawn from any thread.
 */
package unnamed;

import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds a load of a uri on the image engine.
 */
public final class ImageRequestCreator {
    public static final AtomicInteger nextRequestId = new AtomicInteger();

    public final ImageEngine engine;
    public final RequestData data;

    public ImageRequestCreator(ImageEngine engine, Uri uri) {
        this.engine = engine;
        this.data = new RequestData(uri, 0);
    }
}
