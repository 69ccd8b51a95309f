/*
 * Wraps one bitmap together with the recycler it belongs to. get returns that bitmap itself, and
 * recycle puts it into the recycler through put; the wrapper keeps its reference either way.
 */
package unnamed;

import android.graphics.Bitmap;

/** A bitmap resource whose bitmap goes back to its pool when recycled. */
public final class PooledBitmap implements PooledResource {
    public final BitmapRecycler pool;
    public final Bitmap bitmap;

    public PooledBitmap(BitmapRecycler pool, Bitmap bitmap) {
        this.pool = pool;
        this.bitmap = bitmap;
    }

    @Override
    public Object get() {
        return bitmap;
    }

    @Override
    public void recycle() {
        pool.put(bitmap);
    }
}
