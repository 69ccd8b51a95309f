/*
 * Declares typeface lookups for four fixed styles plus one keyed by an int; an implementation may
 * return null to defer to the platform default.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * Supplies typefaces by style; a null typeface means the platform default.
 */
public interface TypefaceProvider {
    Typeface getNormal();

    Typeface getBold();

    Typeface getItalic();

    Typeface getBoldItalic();

    /**
     * The typeface for a font weight (100..900).
     */
    Typeface getForStyle(int style);
}
