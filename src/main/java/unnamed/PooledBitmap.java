package unnamed;

import android.graphics.Bitmap;

/** A bitmap resource and the pool its bitmap goes back to. */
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
}
