/*
 * Holds the Context from which ImageLoaderWrapper builds its Glide or Picasso-style loader.
 */
package unnamed;

import android.content.Context;

/**
 * The source of card images in a context.
 */
public final class ImageProvider {
    public final Context context;

    public ImageProvider(Context context) {
        this.context = context;
    }
}
