/*
 * Copies nine per-layer placement values for one index. The drawables themselves and the layer
 * count are left unchanged.
 */
package unnamed;

import android.graphics.drawable.LayerDrawable;

/** Copies a layer's placement (gravity, size, insets) between layer drawables (API 23+). */
public final class LayerDrawableCompat {
    private LayerDrawableCompat() {
    }

    /**
     * index must name a layer that exists in both drawables. The values are copied one by one, so
     * the target ends up with the source's gravity, size and all seven insets.
     */
    public static void copyLayerProperties(LayerDrawable from, LayerDrawable to, int index) {
        to.setLayerGravity(index, from.getLayerGravity(index));
        to.setLayerWidth(index, from.getLayerWidth(index));
        to.setLayerHeight(index, from.getLayerHeight(index));
        to.setLayerInsetLeft(index, from.getLayerInsetLeft(index));
        to.setLayerInsetRight(index, from.getLayerInsetRight(index));
        to.setLayerInsetTop(index, from.getLayerInsetTop(index));
        to.setLayerInsetBottom(index, from.getLayerInsetBottom(index));
        to.setLayerInsetStart(index, from.getLayerInsetStart(index));
        to.setLayerInsetEnd(index, from.getLayerInsetEnd(index));
    }
}
