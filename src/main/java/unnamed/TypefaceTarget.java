/*
 * Callback that receives one typeface once it has been loaded.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * Receives a loaded typeface.
 */
public interface TypefaceTarget {
    void applyTypeface(Typeface typeface);
}
