/*
 * Creates four typefaces (default normal and bold, sans-serif medium and light) and discards them,
 * so preload takes effect only through the platform's own work in Typeface.create.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * The app's shared assets; preload makes the typefaces that cards' texts use before the first
 * card is shown.
 */
public final class AppAssets {
    private AppAssets() {
    }

    public static void preload() {
        Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        Typeface.create("sans-serif-medium", Typeface.NORMAL);
        Typeface.create("sans-serif-light", Typeface.NORMAL);
    }
}
