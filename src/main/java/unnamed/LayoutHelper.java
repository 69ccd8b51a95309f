/*
 * putEntry registers where views of a tag come from; getView then draws from that registration.
 */
package unnamed;

import android.view.View;

/**
 * The view pool: a view source is registered under a tag (with a capacity), and views of that
 * tag are obtained from it.
 */
public interface LayoutHelper {
    void putEntry(String tag, ViewSource source, int capacity);

    View getView(String tag);
}
