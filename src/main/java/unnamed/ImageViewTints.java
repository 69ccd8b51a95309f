/*
 * Static helpers that set and read an ImageView's image tint list and tint mode by calling the
 * matching ImageView methods directly. The class is abstract and holds only static methods, so
 * callers use it without an instance.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public abstract class ImageViewTints {

    public static void setTintList(ImageView imageView,
                                   ColorStateList tintList) {
        imageView.setImageTintList(tintList);
    }

    public static void setTintMode(ImageView imageView,
                                   PorterDuff.Mode tintMode) {
        imageView.setImageTintMode(tintMode);
    }

    public static ColorStateList getTintList(ImageView imageView) {
        return imageView.getImageTintList();
    }

    public static PorterDuff.Mode getTintMode(ImageView imageView) {
        return imageView.getImageTintMode();
    }
}
