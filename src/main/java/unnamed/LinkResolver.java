package unnamed;

import android.view.View;

/**
 * Opens a clicked link.
 */
public interface LinkResolver {
    void resolve(View view, String link);
}
