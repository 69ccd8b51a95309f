/*
 * Holder of vector drawable default constants; the private constructor prevents instances.
 */
package unnamed;

import android.graphics.PorterDuff;

/**
 * Defaults of vector drawables.
 */
public final class VectorDefaults {
    /**
     * The tint mode used when none is given.
     */
    public static final PorterDuff.Mode defaultTintMode = PorterDuff.Mode.SRC_IN;

    private VectorDefaults() {
    }
}
