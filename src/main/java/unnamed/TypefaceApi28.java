/*
 * Wraps the Typeface.create overload that takes a weight and an italic flag; that overload exists
 * only from API 28.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * Typeface calls available from API 28.
 */
public final class TypefaceApi28 {
    private TypefaceApi28() {
    }

    /**
     * family at the given font weight, upright.
     */
    public static Typeface create(Typeface family, int weight) {
        return Typeface.create(family, weight, false);
    }
}
