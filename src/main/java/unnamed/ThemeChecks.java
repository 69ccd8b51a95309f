/*
 * check resolves colorAccent in the context's theme; when the attribute is absent it logs an error
 * naming the view's class and returns false.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

/**
 * Theme checks of tinted widgets.
 */
public final class ThemeChecks {
    private ThemeChecks() {
    }

    /**
     * Logs an error when the context's theme has no accent colour, which the widget's tints
     * default to. Returns whether the theme has one.
     */
    public static boolean check(View view, Context context) {
        TypedValue value = new TypedValue();
        // The true argument resolves references, so an attribute that points at another resource
        // still counts as present.
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)) {
            return true;
        }
        Log.e("ThemeUtils", "View " + view.getClass() + " is a tinted widget that needs a theme with colorAccent.");
        return false;
    }
}
