// Stand-in for Coil's coil.target.GenericViewTarget (AAR only).
package coil.target;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A target that shows the request's drawables on a view: the placeholder on start, then the
 * result or the error drawable.
 */
public abstract class GenericViewTarget {
    public abstract View getView();

    public abstract void setDrawable(Drawable drawable);

    public void onStart(Drawable placeholder) {
        // Coil also stops and starts Animatable drawables; this only sets.
        setDrawable(placeholder);
    }

    public void onError(Drawable error) {
        setDrawable(error);
    }

    public void onSuccess(Drawable result) {
        setDrawable(result);
    }
}
