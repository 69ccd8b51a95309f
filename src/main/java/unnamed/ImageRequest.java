package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.Lifecycle;

import coil.memory.MemoryCache$Key;
import coil.size.SizeResolver;
import coil.target.GenericViewTarget;

import kotlin.coroutines.CoroutineContext;

/**
 * An image request of the Coil loader (ImageLoaderImpl): what to load, where to show it and who
 * hears of the outcome. Null fields take the loader's defaults (n80) when ta2 builds it.
 */
public final class ImageRequest {
    public final Context a;
    /** The data to load (a String, Uri, File, ...); u22.n when none was given. */
    public final Object b;
    public final GenericViewTarget c;
    public final RequestOutcomeListener d;
    /** The context the interceptor chain runs in. */
    public final CoroutineContext s;
    /** Null: no lifecycle to wait for. */
    public final Lifecycle w;
    public final SizeResolver x;
    /** Memory cache key of a bitmap to show as placeholder. */
    public final MemoryCache$Key z;
    public final Integer A;
    public final Drawable B;
    public final n80 H;
    /** Scale: 0 fill, 1 fit. */
    public final int O;

    public ImageRequest(Context a, Object b, GenericViewTarget c, RequestOutcomeListener d, CoroutineContext s, Lifecycle w,
            SizeResolver x, MemoryCache$Key z, Integer A, Drawable B, n80 H, int O) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.s = s;
        this.w = w;
        this.x = x;
        this.z = z;
        this.A = A;
        this.B = B;
        this.H = H;
        this.O = O;
    }
}
