/*
 * Creates a div view for a stored card inside an activity and a parent, reporting to an observer.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Makes the div view of a stored card.
 */
public interface DivViewFactory {
    DivViewFacade createView(Activity activity, String card, ViewGroup parent, ViewObserver observer);
}
