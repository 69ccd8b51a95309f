/*
 * Exposes the generated styleable array so callers can pass it to obtainStyledAttributes and read
 * the results at the indices it lists.
 */
package unnamed;

import com.yandex.divkit.demo.R;

/**
 * Attribute arrays for reading styled attributes.
 */
public final class StyleableAttrs {
    /**
     * A layout state's attributes: index 0 is android:id, index 1 is constraints (a layout).
     */
    public static final int[] ATTRS = R.styleable.State;

    private StyleableAttrs() {
    }
}
