/*
 * Loads images from URL strings through Glide, either as animated images or as bitmaps, into a
 * TypedHandler target. Each load returns a LoadDisposable over that target. The fetch methods just
 * delegate to the matching load methods, and handlesCaching reports false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public final class GlideImageLoader implements ImageLoader {
    public final Context context;

    public GlideImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public final LoadHandle loadAnimatedImage(String url, ParcelUtils errorListener) {
        Uri uri = Uri.parse(url);
        // The int passed to TypedHandler, ImageRequestListener and LoadDisposable is 1 throughout
        // for animated loads and 0 throughout for bitmap loads.
        TypedHandler handler = new TypedHandler(1);
        ImageRequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
        requestManager.getClass();
        // Requests are typed by class: AnimatedImage with ANIMATED_OPTIONS here, and Bitmap with
        // BITMAP_OPTIONS in loadBitmap.
        new ImageRequestBuilder<>(requestManager.glide, requestManager, AnimatedImage.class, requestManager.context)
                .apply(ImageRequestManager.ANIMATED_OPTIONS)
                .addListener(new ImageRequestListener(errorListener, uri, 1))
                .load(uri)
                .into(handler);
        return new LoadDisposable(this, handler, 1);
    }

    @Override
    public final LoadHandle fetchAnimatedImage(String url, ParcelUtils errorListener) {
        return this.loadAnimatedImage(url, errorListener);
    }

    @Override
    public final LoadHandle fetchBitmap(String url, ParcelUtils errorListener) {
        return this.loadBitmap(url, errorListener);
    }

    @Override
    public final LoadHandle loadBitmap(String url, ParcelUtils errorListener) {
        Uri uri = Uri.parse(url);
        TypedHandler handler = new TypedHandler(0);
        ImageRequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
        requestManager.getClass();
        Context context = requestManager.context;
        com.bumptech.glide.Glide glide = requestManager.glide;
        ((ImageRequestBuilder) new ImageRequestBuilder<>(glide, requestManager, Bitmap.class, context)
                .apply(ImageRequestManager.BITMAP_OPTIONS)
                .load(uri)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE))
                .addListener(new ImageRequestListener(errorListener, uri, 0))
                .into(handler);
        return new LoadDisposable(this, handler, 0);
    }

    @Override
    public final Boolean handlesCaching() {
        return Boolean.FALSE;
    }
}
