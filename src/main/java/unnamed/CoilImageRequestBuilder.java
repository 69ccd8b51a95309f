/*
 * Copies an existing request and lets defaults and scale be changed before build. build takes each
 * field from the source request and uses a fallback only where that field is null, or zero for
 * scale.
 */
package unnamed;

import android.content.Context;

/**
 * Builds an ImageRequest from another, filling what it left unset from the defaults.
 */
public final class CoilImageRequestBuilder {
    public final ImageRequest request;
    public final Context context;
    public DefaultRequestOptions defaults;
    /** The scale (1 fill, 2 fit); 0 leaves it unset, and an unset scale resolves to fill. */
    public int scale;

    public CoilImageRequestBuilder(ImageRequest request, Context context) {
        this.request = request;
        this.context = context;
        // Starts from the request's own defaults and scale, so build with no changes reproduces
        // them.
        this.defaults = request.defaults;
        this.scale = request.scale;
    }

    public ImageRequest build() {
        ImageRequest r = request;
        // Null data becomes NullRequestData.INSTANCE, and a missing size resolver becomes one for
        // the original size; the request's own interceptor context wins, and defaults supply one
        // only when it is null and defaults are set.
        return new ImageRequest(context, r.data != null ? r.data : NullRequestData.INSTANCE,
                r.target, r.listener,
                r.interceptorContext != null || defaults == null ? r.interceptorContext
                        : defaults.interceptorContext,
                r.lifecycle,
                r.sizeResolver != null ? r.sizeResolver
                        : coil.size.SizeResolvers.create(SizeSpec.ORIGINAL),
                r.placeholderMemoryCacheKey, r.placeholderResId, r.placeholderDrawable, defaults,
                scale != 0 ? scale : 1);
    }
}
