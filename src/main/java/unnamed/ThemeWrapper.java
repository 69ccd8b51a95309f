/*
 * Thin subclass of ContextThemeWrapper; the constructor passes the base context and the theme
 * resource id straight to the platform class.
 */
package unnamed;

import android.view.ContextThemeWrapper;

/**
 * The themed context of a component when theme wrapping is on: the theme applies over the base
 * context's own theme.
 */
public final class ThemeWrapper extends ContextThemeWrapper {
    public ThemeWrapper(ContextThemeWrapper base, int theme) {
        super(base, theme);
    }
}
