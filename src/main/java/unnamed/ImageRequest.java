/*
 * Immutable value object of twelve fields. The constructor only assigns its arguments, with no
 * checks and no defaults, so any filling-in is already done by whoever calls it. The request
 * travels through ImageInterceptorChain, where an interceptor may pass a different request on to
 * proceed.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.Lifecycle;

import coil.memory.MemoryCache;
import coil.size.SizeResolver;
import coil.target.GenericViewTarget;

import kotlin.coroutines.CoroutineContext;

/**
 * An image request of the Coil loader (ImageLoaderImpl): what to load, where to show it and who
 * hears of the outcome. Null fields take the loader's defaults (DefaultRequestOptions) when
 * CoilImageRequestBuilder builds it.
 */
public final class ImageRequest {
    public final Context context;
    /**
     * The data to load (a String, Uri, File, ...); NullRequestData.INSTANCE when none was given.
     */
    public final Object data;
    public final GenericViewTarget target;
    public final RequestOutcomeListener listener;
    /** The context the interceptor chain runs in. */
    public final CoroutineContext interceptorContext;
    /** Null: no lifecycle to wait for. */
    public final Lifecycle lifecycle;
    public final SizeResolver sizeResolver;
    /** Memory cache key of a bitmap to show as placeholder. */
    public final MemoryCache.Key placeholderMemoryCacheKey;
    /**
     * Boxed, so null can mean no resource placeholder, distinct from every int id.
     */
    public final Integer placeholderResId;
    public final Drawable placeholderDrawable;
    public final DefaultRequestOptions defaults;
    /** Scale: 0 fill, 1 fit. */
    public final int scale;

    /**
     * Argument order matches field order. scale is stored as given, so values other than 0 and 1
     * are kept too.
     */
    public ImageRequest(Context context, Object data, GenericViewTarget target, RequestOutcomeListener listener,
            CoroutineContext interceptorContext, Lifecycle lifecycle, SizeResolver sizeResolver,
            MemoryCache.Key placeholderMemoryCacheKey, Integer placeholderResId,
            Drawable placeholderDrawable, DefaultRequestOptions defaults, int scale) {
        this.context = context;
        this.data = data;
        this.target = target;
        this.listener = listener;
        this.interceptorContext = interceptorContext;
        this.lifecycle = lifecycle;
        this.sizeResolver = sizeResolver;
        this.placeholderMemoryCacheKey = placeholderMemoryCacheKey;
        this.placeholderResId = placeholderResId;
        this.placeholderDrawable = placeholderDrawable;
        this.defaults = defaults;
        this.scale = scale;
    }
}
