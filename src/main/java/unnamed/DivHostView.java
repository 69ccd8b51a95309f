/*
 * Exposes only the hosting view's context to code that needs one.
 */
package unnamed;

import android.content.Context;

/**
 * The div view as custom views and visibility tracking see it: the view that hosts a card.
 */
public interface DivHostView {
    Context getContext();
}
