/*
 * Four callbacks over a SupportActionMode: create, prepare and item click return booleans, while
 * destroy returns nothing.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/** Callbacks of a compat action mode. */
public interface ActionModeCallback {
    boolean onCreateActionMode(SupportActionMode mode, ActionMenu menu);

    boolean onPrepareActionMode(SupportActionMode mode, Menu menu);

    boolean onActionItemClicked(SupportActionMode mode, MenuItem item);

    void onDestroyActionMode(SupportActionMode mode);
}
