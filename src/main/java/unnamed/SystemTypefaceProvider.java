/*
 * Typeface provider whose fixed-style getters all return null, so only getForStyle produces a
 * typeface, derived from the system default.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;

public final class SystemTypefaceProvider implements TypefaceProvider {

    @Override
    public Typeface getNormal() {
        return null;
    }

    @Override
    public Typeface getBold() {
        return null;
    }

    @Override
    public Typeface getItalic() {
        return null;
    }

    @Override
    public Typeface getBoldItalic() {
        return null;
    }

    @Override
    public Typeface getForStyle(int style) {
        // On API 28 and later the style is applied to Typeface.DEFAULT; earlier versions go to
        // FallbackTypeface with this provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return TypefaceApi28.create(Typeface.DEFAULT, style);
        }

        return FallbackTypeface.resolve(this, style);
    }

}
