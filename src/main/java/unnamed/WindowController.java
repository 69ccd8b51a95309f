/*
 * Keeps, fixed at construction, the Window that screen transitions use.
 */
package unnamed;

import android.view.Window;

/**
 * The activity window that screen transitions run in.
 */
public final class WindowController {
    public final Window window;

    public WindowController(Window window) {
        this.window = window;
    }
}
