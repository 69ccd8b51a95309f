/*
 * Typeface source for texts. typefaceFor reads neither context nor kind, so both kinds return the
 * same system typeface for a weight.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Provides the typefaces of a screen's texts; kind 1 is the default family, 0 the "display" one.
 * The tree has no font files of its own, so both give the system typeface of a weight.
 */
public final class FontProvider implements ValueResolver {
    public final Context context;
    public final int kind;

    public FontProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Typeface typefaceFor(int weight) {
        // A new SystemTypefaceProvider is made on every call.
        return new SystemTypefaceProvider().getForStyle(weight);
    }
}
