/*
 * Receives a loaded bitmap for a request, or cancellation.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImageLoadCallback {

  void onImageLoaded(ImageRequest image, Bitmap bitmap);

  void onImageCancelled();
}
