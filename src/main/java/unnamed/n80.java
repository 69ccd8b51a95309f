package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.coroutines.CoroutineContext;

/**
 * The loader's default request options: the interceptor chain's context a and the placeholder j.
 */
public final class n80 {
    public final CoroutineContext a;
    public final Drawable j;

    public n80(CoroutineContext a, Drawable j) {
        this.a = a;
        this.j = j;
    }
}
