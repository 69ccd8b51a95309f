/*
 * Callback interface: implementations receive the bitmaps callers hand back through put.
 */
package unnamed;

import android.graphics.Bitmap;

/** A pool that takes back bitmaps for reuse. */
public interface BitmapRecycler {
    void put(Bitmap bitmap);
}
