/*
 * Wraps a WindowInsets and reads and replaces only its system window insets, which are pixel sizes
 * for each edge.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * Window insets, read as their system window insets.
 */
public final class WindowInsetsWrapper {
    public final WindowInsets impl;

    public WindowInsetsWrapper(WindowInsets impl) {
        this.impl = impl;
    }

    public int getLeft() {
        return impl.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return impl.getSystemWindowInsetTop();
    }

    public int getRight() {
        return impl.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return impl.getSystemWindowInsetBottom();
    }

    /** A copy with the given system window insets. */
    public WindowInsetsWrapper replaceInsets(int left, int top, int right, int bottom) {
        // WindowInsets is immutable, so replaceSystemWindowInsets returns new insets and this
        // wrapper keeps the old ones.
        return new WindowInsetsWrapper(impl.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
