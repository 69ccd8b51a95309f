/*
 * An immutable pair of a coroutine context and a placeholder Drawable. Both are set by the
 * constructor and never changed, and neither is checked for null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.coroutines.CoroutineContext;

/**
 * The loader's default request options: the interceptor chain's context and the placeholder.
 */
public final class DefaultRequestOptions {
    public final CoroutineContext interceptorContext;
    public final Drawable placeholder;

    public DefaultRequestOptions(CoroutineContext interceptorContext, Drawable placeholder) {
        this.interceptorContext = interceptorContext;
        this.placeholder = placeholder;
    }
}
