package unnamed;

import android.content.Context;

/**
 * Provides the typefaces of a screen's texts; kind 1 is the default family, 0 the "display" one.
 */
public final class FontProvider {
    public final Context context;
    public final int kind;

    public FontProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
