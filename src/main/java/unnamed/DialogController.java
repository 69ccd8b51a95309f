/*
 * A mutable holder for one View reference, null until assigned.
 */
package unnamed;

import android.view.View;

/**
 * The parts of an alert dialog the app reaches: its custom content view, null when none was set.
 */
public final class DialogController {
    public View contentView;
}
