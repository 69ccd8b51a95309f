/*
 * Contract for making a view from a type name string.
 */
package unnamed;

import android.view.View;

/**
 * Creates views of a named type.
 */
public interface ViewFactory {
    View createView(String type);
}
