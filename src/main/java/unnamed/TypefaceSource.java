/*
 * Single lookup from a numeric weight to a typeface of one family.
 */
package unnamed;

import android.graphics.Typeface;

/** Gives the typeface of a font family for a numeric weight (null when it has none). */
public interface TypefaceSource {
    Typeface typefaceFor(int weight);
}
