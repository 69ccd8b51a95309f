package unnamed;

import android.view.Menu;

/** The menu an action mode is created with. */
public interface ActionMenu extends Menu {
}
